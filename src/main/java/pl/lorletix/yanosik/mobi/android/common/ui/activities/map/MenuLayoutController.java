/*
 * Shows the map menu and hides it again after ten seconds with no new showMenu call. Timer threads
 * and callers post ShowMenuRunnable and HideMenuRunnable through the activity to the UI thread.
 * showMenu, hideMenu and the timer task all share the single hideTimer.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MenuLayoutController {

    View menuLayout;

    private Activity activity;
    private Timer hideTimer;

    public MenuLayoutController(Activity activity) {
        this.activity = activity;

        menuLayout = activity.findViewById(ViewIds.map_menuLayout);

    }

    public boolean isMenuVisible() {
        return menuLayout != null && menuLayout.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {

        if (activity != null) {

            // Only a GONE menu is shown again, but the hide timer restarts in every case, so
            // repeated taps keep the menu open.
            if (menuLayout.getVisibility() == View.GONE) {
                activity.runOnUiThread(new ShowMenuRunnable(this));
            }

            restartHideTimer();
        }
    }

    private void restartHideTimer() {

        cancelTimer();

        // A cancelled Timer cannot schedule again, so each restart builds a new one.
        hideTimer = new Timer();
        hideTimer.schedule(new HideMenuTask(this), 10000);
    }

    public void hideMenu() {

        if (activity != null) {
            activity.runOnUiThread(new HideMenuRunnable(this));
            cancelTimer();
        }

    }

    public void cancelTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        hideTimer = null;
    }
}
