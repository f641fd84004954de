/*
 * Dialog click handler that turns drive detection off by storing false under APP_DRIVE_DETECT,
 * whichever button was pressed.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.activityrecognition;

import android.content.DialogInterface;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class DriveDetectDisableListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, false);
    }

}
