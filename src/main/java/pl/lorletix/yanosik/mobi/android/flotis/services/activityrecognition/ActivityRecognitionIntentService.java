/*
 * Receives activity-recognition results from Google Play services. When the most probable activity
 * counts as driving with a confidence of at least 40, it opens FlotisActivity in a new task,
 * unless ActivityRecognitionState marks it as active.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import pl.lorletix.yanosik.mobi.android.common.util.Logger2;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;

public class ActivityRecognitionIntentService extends IntentService {

    public ActivityRecognitionIntentService() {
        super("ActivityRecognitionIntentService");
        // Logs each time an instance of the service is created.
        ActivityRecognitionAlarms.logDriveDetection("ActivityRecognition Initialize");
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);


            DetectedActivity mostProbable = result.getMostProbableActivity();
            int confidence = mostProbable.getConfidence();
            // Example: a vehicle result with confidence 39 is ignored, and one with confidence 40
            // launches the app.
            if (isDrivingActivity(mostProbable.getType()) && confidence >= 40) {
                launchFlotis();
            }
        }
    }

    private void launchFlotis() {

        // No launch happens while ActivityRecognitionState marks the main activity as active.
        if (!(ActivityRecognitionState.active)) {
            Logger2.log("ActivityRecognition - uruchomienie aplikacji");
            Intent i = new Intent(getApplicationContext(), FlotisActivity.class);
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    /**
     * Driving is decided by exclusion: the five listed types return false, and any other type,
     * IN_VEHICLE included, returns true.
     */
    private boolean isDrivingActivity(int idActivity) {
        switch (idActivity) {
            case DetectedActivity.ON_BICYCLE:
                return false;
            case DetectedActivity.ON_FOOT:
                return false;
            case DetectedActivity.STILL:
                return false;
            case DetectedActivity.UNKNOWN:
                return false;
            case DetectedActivity.TILTING:
                return false;
        }
        return true;
    }

}
