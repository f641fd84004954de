/*
 * Registers for activity-recognition updates delivered to ActivityRecognitionIntentService.
 * startRequests only connects a Google Play services client; onConnected then picks the interval
 * from the APP_DRIVE_DETECT preference, requests updates with a cached PendingIntent and
 * disconnects. The same PendingIntent is kept so that ActivityUpdatesRemover can later remove
 * exactly this registration. Connection failures go through the same user-facing resolution path
 * as in ActivityUpdatesRemover.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.ActivityRecognitionClient;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Klasa odpowiedzialna za żądanie dostarczenia ustawionego zliczania sampli do przekazania
 *
 */

public class ActivityUpdatesRequester implements
        GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener {

    private PendingIntent pendingIntent;
    private ActivityRecognitionClient locationClient;
    private Context context;

    public ActivityUpdatesRequester(Context ctx) {

        context = ctx;
        ActivityRecognitionAlarms.logDriveDetection("DetectionRequester oncreate");

        pendingIntent = null;
        locationClient = null;

    }


    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent i) {
        pendingIntent = i;
    }


    public void startRequests() {
        connectClient();
    }


    private void requestFrequentUpdates() {

        // 20000 ms asks for an update about every 20 seconds while drive detection is on.
        getClient().requestActivityUpdates(20000L, getOrCreatePendingIntent());
        disconnectClient();

    }

    private void requestInfrequentUpdates() {

        // 28800000 ms is 8 hours, the sparse interval used when the preference is off.
        getClient().requestActivityUpdates(28800000L, getOrCreatePendingIntent());
        Logger.logWarning("ActivityRecognition continue featureoff 28800000");
        disconnectClient();

    }

    private void connectClient() {
        getClient().connect();

    }


    private ActivityRecognitionClient getClient() {
        if (locationClient == null) {
            locationClient = new ActivityRecognitionClient(this.context, this, this);
        }
        return locationClient;
    }

    /**
     * Unlike in ActivityUpdatesRemover, the client reference is kept here, so the next getClient
     * call returns the same instance.
     */
    private void disconnectClient() {
        getClient().disconnect();

    }

    @Override
    public void onConnected(Bundle arg0) {


        ActivityRecognitionAlarms.logDriveDetection("DetectionRequester: połączono z activity recognition client");
        // The preference is read when the connection completes, not when startRequests was called,
        // so a change in between selects the other interval.
        if (PreferenceStore.getBoolean(PreferenceKey.APP_DRIVE_DETECT)) {
            requestFrequentUpdates();
        } else {
            requestInfrequentUpdates();
        }
    }

    @Override
    public void onDisconnected() {
        // With drive detection on, the same client is reconnected, which on success runs
        // onConnected and a new request again. Otherwise the client is dropped, and getClient
        // builds a new one later.
        if (PreferenceStore.getBoolean(PreferenceKey.APP_DRIVE_DETECT, false)) {
            ActivityRecognitionAlarms.logDriveDetection("DetectionRequester: niespodziewane rozłączenie: ponownie łączy....");
            locationClient.connect();
        } else {
            ActivityRecognitionAlarms.logDriveDetection("DetectionRequester: rozłączono z activity recognition client");
            locationClient = null;
        }
    }


    private PendingIntent getOrCreatePendingIntent() {

        PendingIntent existentPendingIntent = null;

        if (getPendingIntent() != null) {
            existentPendingIntent = pendingIntent;
        } else {


            Intent intent = new Intent(this.context, ActivityRecognitionIntentService.class);


            // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
            // refreshes its extras. The result is cached, so later requests from this requester
            // use it unless setPendingIntent replaces it.
            existentPendingIntent = PendingIntent.getService(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            setPendingIntent(existentPendingIntent);
        }
        return existentPendingIntent;
    }

    /**
     * wywoływane gdy nie uzyskano połączenia z bibliotekami google play
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        try {

            // Request code 9000 is passed back to the activity's onActivityResult when the
            // resolution finishes.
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
