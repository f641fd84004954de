/*
 * Runs on the UI thread from showMenu and makes the menu layout VISIBLE, skipping a missing
 * layout.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class ShowMenuRunnable implements Runnable {
    final MenuLayoutController owner;

    ShowMenuRunnable(MenuLayoutController menuLayoutController) {
        owner = menuLayoutController;
    }

    @Override
    public void run() {

        if (owner.menuLayout != null) {
            owner.menuLayout.setVisibility(View.VISIBLE);
        }
    }
}
