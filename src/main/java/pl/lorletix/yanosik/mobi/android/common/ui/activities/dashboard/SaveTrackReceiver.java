/*
 * Broadcast receiver that logs and reloads the track screen's web view on every delivery, without
 * reading the intent's contents.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Reloads the webview after a track was sent successfully
 */
class SaveTrackReceiver extends BroadcastReceiver {

    final SaveTracksActivity activity;

    SaveTrackReceiver(SaveTracksActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logInfo("SaveTracksActivity - send track success - reload");
        // Delivery only happens while the receiver is registered, between onResume and onPause,
        // which both come after onCreate has set the web view.
        activity.webView.reload();
    }
}
