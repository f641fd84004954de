/*
 * Timer callback that fires ten seconds after the menu was last shown and calls hideMenu from the
 * timer thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import java.util.TimerTask;

class HideMenuTask extends TimerTask {
    final MenuLayoutController owner;

    HideMenuTask(MenuLayoutController menuLayoutController) {
        owner = menuLayoutController;
    }

    @Override
    public void run() {
        owner.hideMenu();
    }
}
