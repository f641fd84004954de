/*
 * Listens for the play-finished broadcast and, when it arrives, releases the navigation screen-on
 * wake lock through WakeLocks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;

class PlayFinishedReceiver extends BroadcastReceiver {
    final BaseMapActivity owner;

    PlayFinishedReceiver(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored, so only this exact action string releases
        // the lock.
        if (intent != null && "pl.lorletix.yanosik.mobi.android.ACTION_PLAY_FINISHED".equals(intent.getAction())) {
            Logger.logInfo("GuideService - End action");
            WakeLocks.releaseScreenOnNavi();
        }

    }
}
