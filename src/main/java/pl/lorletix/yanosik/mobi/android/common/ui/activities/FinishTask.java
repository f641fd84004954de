/*
 * Timer task that closes the given UndercoverInfoActivity when the timer fires.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.TimerTask;

class FinishTask extends TimerTask {

    final UndercoverInfoActivity activity;
    
    FinishTask(UndercoverInfoActivity a) {
    this.activity = a;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
