/*
 * Timer callback for the ten-second auto-hide. It runs off the UI thread and leaves the view work
 * to hideButtons.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import java.util.TimerTask;

class HideButtonsTask extends TimerTask {
    final NavButtonsController owner;

    HideButtonsTask(NavButtonsController navButtonsController) {
        owner = navButtonsController;
    }

    @Override
    public void run() {
        owner.hideButtons();
    }
}
