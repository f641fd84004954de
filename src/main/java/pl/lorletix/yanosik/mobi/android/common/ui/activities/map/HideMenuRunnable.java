/*
 * UI-thread step of hiding the menu. It sets the menu layout to GONE, so the menu takes no space,
 * and skips a missing layout.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class HideMenuRunnable implements Runnable {
    final MenuLayoutController owner;

    HideMenuRunnable(MenuLayoutController menuLayoutController) {
        owner = menuLayoutController;
    }

    @Override
    public void run() {

        if (owner.menuLayout != null) {
            owner.menuLayout.setVisibility(View.GONE);
        }
    }
}
