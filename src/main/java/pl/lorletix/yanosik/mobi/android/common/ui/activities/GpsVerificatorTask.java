package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;

import java.util.TimerTask;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Each run finishes the GPS status screen with RESULT_OK once GPS is available. Until then it does
 * nothing, and a null gpsStatusSource counts as not available.
 */
class GpsVerificatorTask extends TimerTask {

    final GpsStatusActivity activity;

    GpsVerificatorTask(GpsStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.logInfo("gpsVerificator");
        if (activity.gpsStatusSource != null && activity.gpsStatusSource.isGpsEnabled()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

}
