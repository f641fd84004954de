/*
 * Timer task that calls the owner's update listener, when one is set, on the timer's background
 * thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route2;

import java.util.TimerTask;

class UpdateTimerTask extends TimerTask {

    final UpdateTimer owner;

    UpdateTimerTask(UpdateTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.updateListener != null) {
            owner.updateListener.onNeedOfUpdate();
        }
    }
}
