/*
 * Removes activity-recognition updates for a given PendingIntent. It connects a Google Play
 * services client, removes the updates once connected, then cancels the intent and drops the
 * client. startRemoval must store the intent before the connection completes, because onConnected
 * reads that field. Connection failures are shown to the user only when ActivityRecognitionState
 * holds an activity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.ActivityRecognitionClient;

/**
 *
 * Klasa odpowiedzialna za zarządzanie drivedetect przez serwis
 */
public class ActivityUpdatesRemover implements
        GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener {

    private PendingIntent pendingIntent;
    private ActivityRecognitionClient locationClient;
    private Context context;


    public ActivityUpdatesRemover(Context ctx) {


        context = ctx;
        locationClient = null;

    }

    public void startRemoval(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        connectClient();
    }

    private void connectClient() {
        getClient().connect();
    }

    /**
     * Creates the client lazily. disconnectClient and onDisconnected both null it, so a removal
     * that follows a finished one connects a fresh client.
     */
    public ActivityRecognitionClient getClient() {
        if (locationClient == null) {
            setClient(new ActivityRecognitionClient(this.context, this, this));
        }
        return locationClient;
    }


    private void disconnectClient() {
        getClient().disconnect();
        setClient(null);
    }

    public void setClient(ActivityRecognitionClient c) {
        locationClient = c;
    }

    @Override
    public void onConnected(Bundle arg0) {
        removeActivityUpdates();
    }

    private void removeActivityUpdates() {

        locationClient.removeActivityUpdates(pendingIntent);

        // Cancelling after removal also invalidates the intent for any other holder of it, such as
        // ActivityUpdatesRequester.
        pendingIntent.cancel();
        disconnectClient();

    }
    @Override
    public void onDisconnected() {
        locationClient = null;
    }

    /**
     *
     * wywoływane gdy nie uzyskano połączenia z bibliotekami google play
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        try {

            // A resolvable failure starts the Play services resolution flow with request code
            // 9000. Otherwise an error dialog is shown if Play services can provide one, and
            // nothing is shown when no activity is stored.
            if (connectionResult.hasResolution()) {
                if (ActivityRecognitionState.activity != null)
                    connectionResult.startResolutionForResult(ActivityRecognitionState.activity, 9000);

            } else {
                if (ActivityRecognitionState.activity != null) {
                    Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(),
                            ActivityRecognitionState.activity,
                            9000);
                    if (errorDialog != null) {
                        errorDialog.show();
                    }
                }

            }


        } catch (IntentSender.SendIntentException e) {

            ActivityRecognitionAlarms.logDriveDetection(e.toString());
        }

    }
}
