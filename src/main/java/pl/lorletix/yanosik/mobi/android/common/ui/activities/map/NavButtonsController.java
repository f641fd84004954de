/*
 * Shows the map's navigation buttons and hides them again automatically. showButtons posts
 * ShowButtonsRunnable to the UI thread and restarts a ten-second timer. When the timer fires,
 * HideButtonsTask calls hideButtons, which posts HideButtonsRunnable and drops the timer. Both
 * runnables read this class's package-private view fields and navState.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.view.View;

import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class NavButtonsController {

    View infoPanel;
    View endNaviButton;
    View navPanel;
    View buttonsLayout;
    View settingsButton;

    private Activity activity;
    private Timer hideTimer;

    /**
     * Starts as INACTIVE, so the end-navigation button stays hidden until setNavigationState
     * reports another state.
     */
    NaviState navState = NaviState.INACTIVE;

    public NavButtonsController(Activity activity) {
        this.activity = activity;

        buttonsLayout = activity.findViewById(ViewIds.map_buttons);
        endNaviButton = activity.findViewById(ViewIds.map_endNavi);
        settingsButton = activity.findViewById(ViewIds.map_settings);

    }

    public void showButtons() {

        if (activity != null) {

            // Only an INVISIBLE button layout triggers the show runnable. The timer restarts
            // either way, so each call pushes the hide back by a full ten seconds.
            if (buttonsLayout.getVisibility() == View.INVISIBLE) {
                activity.runOnUiThread(new ShowButtonsRunnable(this));
            }

            restartHideTimer();
        }
    }

    private void restartHideTimer() {

        cancelTimer();

        // A cancelled Timer cannot be reused, so every restart creates a fresh one.
        hideTimer = new Timer();
        hideTimer.schedule(new HideButtonsTask(this), 10000);
    }

    public void hideButtons() {

        if (activity != null) {
            activity.runOnUiThread(new HideButtonsRunnable(this));
            cancelTimer();
        }

    }

    public void cancelTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        hideTimer = null;
    }

    public void setNavigationState(NaviState navState) {

        this.navState = navState;

        // Leaving navigation hides the end button right away instead of waiting for the next
        // auto-hide.
        if (endNaviButton != null && navState == NaviState.INACTIVE) {
            endNaviButton.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isButtonsVisible() {
        return buttonsLayout.getVisibility() == View.VISIBLE;
    }

}
