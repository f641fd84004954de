/*
 * Reacts to the play-finished broadcast by logging it and releasing the screen-on navigation wake
 * lock through WakeLocks.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;

class PlayFinishedReceiver extends BroadcastReceiver {

    final PrimaryControl owner;

    PlayFinishedReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // The action is compared from the constant's side, so a null action fails the test
            // instead of throwing.
            if ("pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED".equals(action)) {
                Logger.logInfo("GuideService - End action");
                WakeLocks.releaseScreenOnNavi();
            }
        }
    }
}
