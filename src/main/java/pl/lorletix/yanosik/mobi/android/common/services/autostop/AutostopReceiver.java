/*
 * Handles broadcasts whose action is "show" or "hide" by setting the static TokenService.visible
 * flag and then calling TokenService.show or hide; any other action, or a null intent, is only
 * logged on entry.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class AutostopReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logInfo("AutostopReceiver - onReceive");

        if (intent != null) {
            // Action strings are compared exactly and with case, so an action of "Show" matches
            // neither branch.
            if (intent.getAction().equals("show")) {
                Logger.logInfo("AutostopReceiver - show");
                TokenService.visible = true;
                TokenService.show();
            } else if (intent.getAction().equals("hide")) {
                Logger.logInfo("AutostopReceiver - hide");
                TokenService.visible = false;
                TokenService.hide();
            }
        }
    }
}
