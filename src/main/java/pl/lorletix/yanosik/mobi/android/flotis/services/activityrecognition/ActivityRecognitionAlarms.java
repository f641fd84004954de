/*
 * Manages the one-shot alarms that start ActivityRecognitionService, based on the APP_DRIVE_DETECT
 * preference. scheduleNow and scheduleLong post RTC_WAKEUP alarms under two request codes, and
 * cancelAlarms rebuilds matching PendingIntents to cancel both and then stops the service. The
 * handle methods store the given activity and a snapshot of the preference in
 * ActivityRecognitionState, where the service and the update helpers read them later. If the
 * preference has turned off since the snapshot, a resume cancels the alarms and starts the service
 * once more so that it removes the updates.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Planowanie i anulowanie alarmów uruchamiających ActivityRecognitionService
 */
public class ActivityRecognitionAlarms {


    public static void scheduleNow() {
        Logger.logError("startnow");
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, ActivityRecognitionService.class);
        // Request code 79852 keeps this alarm apart from the 30-minute one; cancelAlarms must use
        // the same code and an equal intent to match it.
        PendingIntent departureIntent = PendingIntent.getService(YanosikApplication.appContext, 79852, intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), departureIntent);


    }

    public static void scheduleLong() {
        Logger.logError("startLong");
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.appContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(YanosikApplication.appContext, ActivityRecognitionService.class);
        PendingIntent departureIntent = PendingIntent.getService(YanosikApplication.appContext, 79851, intent, 0);
        // Fires 30 * 60 * 1000 = 1,800,000 ms (30 minutes) from now, and the service calls this
        // again each time it starts with the preference on, which forms a repeating chain.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30 * 60 * 1000, departureIntent);
    }

    /**
     * Each PendingIntent is rebuilt from an equal intent and the same request code used at
     * scheduling, which is how AlarmManager finds the alarm to cancel.
     */
    public static void cancelAlarms() {
        Intent intent = new Intent(YanosikApplication.getAppContext(), ActivityRecognitionService.class);
        PendingIntent departureIntent = PendingIntent.getService(YanosikApplication.getAppContext(), 79851, intent, 0);
        AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(departureIntent);

        Intent intent2 = new Intent(YanosikApplication.getAppContext(), ActivityRecognitionService.class);
        PendingIntent departureIntent2 = PendingIntent.getService(YanosikApplication.getAppContext(), 79852, intent2, 0);
        AlarmManager alarmManager2 = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
        alarmManager2.cancel(departureIntent2);

        Intent intent3 = new Intent(YanosikApplication.getAppContext(), ActivityRecognitionService.class);
        YanosikApplication.getAppContext().stopService(intent3);

    }

    public static boolean checkPlayServices(Context context) {

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            ActivityRecognitionState.showPlayServicesError(context, resultCode);
            return false;
        }

    }

    public static void handleActivityCreate(Activity activity) {
        // needsDetectionRestart later compares the live preference against the snapshot taken
        // here.
        ActivityRecognitionState.driveDetectEnabled = isDriveDetectEnabled();
        ActivityRecognitionState.activity = activity;

        // Both branches schedule only when the preference is true, so the sensor-source state
        // changes only which log line is written.
        if (!AppRegistry.getSensorSource().isActive() && isDriveDetectEnabled()) {
            Logger.logError("FlotisActivity oncreate connect to location service & drivedetect = false");
            scheduleNow();
        } else if (isDriveDetectEnabled()) {
            ActivityRecognitionAlarms.scheduleNow();
        }

    }

    public static void handleActivityResume(Activity activity) {
        ActivityRecognitionState.activity = activity;
        if (isDriveDetectEnabled() && AppRegistry.getSensorSource().isActive()) {
            scheduleNow();
        } else if (needsDetectionRestart()) {
            PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, false);
            cancelAlarms();
            scheduleNow();
        }

    }

    public static void handleContextResume(Context context) {
        if (isDriveDetectEnabled()) {
            // The boolean result is ignored; only the error display on failure matters here.
            checkPlayServices(context);
        }
    }

    private static boolean needsDetectionRestart() {
        return (ActivityRecognitionState.driveDetectEnabled) &&
                (!AppRegistry.getSensorSource().isActive() || !isDriveDetectEnabled());
    }

    private static boolean isDriveDetectEnabled() {
        return PreferenceStore.getBoolean(PreferenceKey.APP_DRIVE_DETECT, false);
    }


    public static void logDriveDetection(String p) {

        Logger.logInfo("DriveDetection " + p);
    }


}
