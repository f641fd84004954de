/*
 * UI-thread counterpart of HideButtonsRunnable. Each navigation view that is present becomes
 * VISIBLE again, and null views are skipped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;

class ShowButtonsRunnable implements Runnable {
    final NavButtonsController owner;

    ShowButtonsRunnable(NavButtonsController navButtonsController) {
        owner = navButtonsController;
    }

    @Override
    public void run() {

        // A GONE info panel stays GONE; only an INVISIBLE or VISIBLE panel is shown.
        if (owner.infoPanel != null && owner.infoPanel.getVisibility() != View.GONE) {
            owner.infoPanel.setVisibility(View.VISIBLE);
        }

        // The end-navigation button appears only while navState is not INACTIVE.
        if (owner.endNaviButton != null && owner.navState != NaviState.INACTIVE) {
            owner.endNaviButton.setVisibility(View.VISIBLE);
        }

        if (owner.navPanel != null) {
            owner.navPanel.setVisibility(View.VISIBLE);
        }

        if (owner.buttonsLayout != null) {
            owner.buttonsLayout.setVisibility(View.VISIBLE);
        }

        if (owner.settingsButton != null) {
            owner.settingsButton.setVisibility(View.VISIBLE);
        }
    }
}
