package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Started by the alarms in ActivityRecognitionAlarms. Each start applies the APP_DRIVE_DETECT
 * preference and then the service stops itself.
 */
public class ActivityRecognitionService extends Service {

    /**
     * Both helpers are shared statics, so the remover receives the same PendingIntent the
     * requester created. They are built with the application context when the class loads;
     * the requester is built again after its intent is cancelled.
     */
    public static ActivityUpdatesRequester detectionRequester = new ActivityUpdatesRequester(YanosikApplication.appContext);
    public static ActivityUpdatesRemover activityRemover = new ActivityUpdatesRemover(YanosikApplication.appContext);

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (PreferenceStore.getBoolean(PreferenceKey.APP_DRIVE_DETECT)) {
            startUpdates();
            // Re-arms the 30-minute alarm, so the service keeps restarting for as long as the
            // preference stays on.
            ActivityRecognitionAlarms.scheduleLong(); // uruchom co 30min ACT REC
        } else if (ActivityRecognitionState.driveDetectEnabled) {
            stopUpdates();
        }

        // The Play services clients do the rest asynchronously, so the service does not need to
        // stay running. NOT_STICKY keeps the system from restarting it.
        stopSelf();
        return START_NOT_STICKY;
    }

    private void startUpdates() {
        // Check for Google Play services

        try {
            // Without Play services no request is made; only the log entry records the attempt.
            if (isPlayServicesAvailable()) {
                detectionRequester.startRequests();
                ActivityRecognitionAlarms.logDriveDetection("wpisanie do usługi google play");
            }
        } catch (Exception e) {

            ActivityRecognitionAlarms.logDriveDetection(e.toString());
        }

    }

    private void stopUpdates() {
        try {

            if (!isPlayServicesAvailable())
                ActivityRecognitionAlarms.logDriveDetection("service not connected");
            else {
                ActivityRecognitionAlarms.logDriveDetection("rozłączono z activity recognition client");
                // The removal happens later, once the remover's client connects. The cancel below
                // runs immediately.
                activityRemover.startRemoval(detectionRequester.getPendingIntent());
                // Disable the request.
                detectionRequester.getPendingIntent().cancel();
                // Start with a fresh requester so the next start does not reuse the cancelled intent.
                detectionRequester = new ActivityUpdatesRequester(YanosikApplication.appContext);
            }

        } catch (Exception e) {

            ActivityRecognitionAlarms.logDriveDetection(e.toString());
        }


    }

    private boolean isPlayServicesAvailable() {
        boolean isConnected = false;
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(YanosikApplication.appContext);
        if (result == ConnectionResult.SUCCESS) {
            isConnected = true;
            ActivityRecognitionAlarms.logDriveDetection("service is available");
        }
        return isConnected;
    }
}
