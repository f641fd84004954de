/*
 * Runs on the UI thread to hide the map's navigation controls. Each view that is present is set to
 * INVISIBLE, so it keeps its layout space, and null views are skipped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;

class HideButtonsRunnable implements Runnable {
    final NavButtonsController owner;

    HideButtonsRunnable(NavButtonsController navButtonsController) {
        owner = navButtonsController;
    }

    @Override
    public void run() {

        // An info panel that is GONE stays GONE instead of becoming INVISIBLE, matching
        // ShowButtonsRunnable.
        if (owner.infoPanel != null && owner.infoPanel.getVisibility() != View.GONE) {
            owner.infoPanel.setVisibility(View.INVISIBLE);
        }

        // The end-navigation button is changed here only while navigation is active;
        // setNavigationState hides it itself once navigation turns inactive.
        if (owner.endNaviButton != null && owner.navState != NaviState.INACTIVE) {
            owner.endNaviButton.setVisibility(View.INVISIBLE);
        }

        if (owner.navPanel != null) {
            owner.navPanel.setVisibility(View.INVISIBLE);
        }

        if (owner.buttonsLayout != null) {
            owner.buttonsLayout.setVisibility(View.INVISIBLE);
        }

        if (owner.settingsButton != null) {
            owner.settingsButton.setVisibility(View.INVISIBLE);
        }
    }
}
