/*
 * Holds drive detection flags and a host activity in static fields shared across the process. It
 * also shows Play services error dialogs on either the caller's activity or the stored one. Any
 * code in the process can read or replace these values at any time.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Process-wide drive detection state as plain statics with no synchronization.
 */
public class ActivityRecognitionState {

    /**
     * True while the main activity exists; set in its onCreate and cleared in its onDestroy. No
     * launch is made from a recognition result while it is set.
     */
    public static boolean active = false;

    /**
     * APP_DRIVE_DETECT as it was when the main activity was created.
     */
    public static boolean driveDetectEnabled = false;

    /**
     * The last activity handed to ActivityRecognitionAlarms; it hosts the Play services dialogs.
     */
    public static Activity activity;

    /**
     * Shows the Play services error dialog for the code, with 9000 as the request code. The dialog
     * is hosted by the given context when it is an activity, otherwise by the stored activity; with
     * neither nothing is shown.
     */
    public static void showPlayServicesError(Context context, int code) {
        // A context that is itself an activity wins over the stored one. For example, a service
        // context falls back to the stored activity, and to nothing if that is null.
        Activity host = context instanceof Activity ? (Activity) context : activity;
        if (host != null) {
            // The dialog is hosted by the chosen activity, so it follows that activity's window.
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(code, host, 9000);
            // The null check covers codes for which no dialog is returned.
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }
}
