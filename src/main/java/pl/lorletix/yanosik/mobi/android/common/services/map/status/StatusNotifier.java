/*
 * Turns map-loading events into StatusMessage objects and broadcasts them within the app through
 * LocalBroadcastManager. Progress events (download, map update, analysis steps 1/2 and 2/2) become
 * active progress messages at INFO level. Download and CRC errors become active non-progress
 * messages at WARNING level. clear broadcasts an inactive message so the receiver can hide the
 * status. The text is a string resource, mostly followed by the request type's short name.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.status;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class StatusNotifier {
    private Context context;

    public StatusNotifier(Context context) {
        this.context = context;
    }

    public void notifyDownloading(MapRequest request) {
        StatusMessage message = new StatusMessage(true);
        message.setMessage(context.getString(StringResources.download_in_progress) + " (" + request.getType().getSimpleName(context) + ")");

        send(message);
    }

    public void notifyMapUpdate(MapRequest request) {
        // The request is not used, so this text is the same for every request.
        String message = context.getString(StringResources.map_update);

        send(new StatusMessage(message, true));
    }

    public void notifyAnalysisStart(MapRequest request) {
        StatusMessage message = new StatusMessage(true);
        message.setMessage(context.getString(StringResources.file_anal) + " (" + request.getType().getSimpleName(context) + ")" + " - 1/2");

        send(message);
    }

    public void notifyAnalysisEnd(MapRequest request) {
        StatusMessage message = new StatusMessage(true);
        message.setMessage(context.getString(StringResources.file_anal) + " (" + request.getType().getSimpleName(context) + ")" + " - 2/2");

        send(message);
    }

    public void notifyDownloadError(MapRequest request) {
        // setLevel returns the same message, which lets the call be chained onto the constructor.
        StatusMessage message = new StatusMessage(false).setLevel(LogLevel.WARNING);
        message.setMessage(context.getString(StringResources.download_error) + " - " + request.getType().getSimpleName(context));
        send(message);
    }

    public void notifyCrcError(MapRequest request) {
        StatusMessage message = new StatusMessage(false).setLevel(LogLevel.WARNING);
        message.setMessage(context.getString(StringResources.crc_error) + " - " + request.getType().getSimpleName(context));
        send(message);
    }

    public void clear() {
        send(null);
    }

    private void send(StatusMessage message) {
        try {
            // A null message, as sent by clear, becomes an inactive empty one, so receivers always
            // get a StatusMessage extra.
            if (message == null) {
                message = new StatusMessage().setActive(false);
            }
            // Receivers must register for the "iv_receiver" action and read the Serializable extra
            // under "iv_extra".
            Intent messageIntent = new Intent("iv_receiver");
            messageIntent.putExtra("iv_extra", message);
            LocalBroadcastManager.getInstance(YanosikApplication.appContext).sendBroadcast(messageIntent);
        } catch (NullPointerException ex) {
            Logger.logException("", ex);
        }
    }
}
