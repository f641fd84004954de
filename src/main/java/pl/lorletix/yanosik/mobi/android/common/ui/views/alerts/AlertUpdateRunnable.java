/*
 * Applies one InformStatus snapshot to an alert view when run: it refreshes the content through
 * onInformUpdated, then resets both close-timeout indicators from the status's remaining seconds.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;

class AlertUpdateRunnable implements Runnable {
    private final InformStatus poi;
    final AbstractAlertView alert;

    AlertUpdateRunnable(final AbstractAlertView alertView, final InformStatus poiData) {
        this.alert = alertView;
        this.poi = poiData;
    }

    @Override
    public void run() {
        // A null status makes the run do nothing.
        if (poi != null) {
            alert.onInformUpdated(poi);

            int timeToFinish = poi.getSecToFinish();
            if (timeToFinish > 0) {
                alert.closeTimeoutIndicator.setSecToFinish(timeToFinish);
                alert.nextCloseTimeoutIndicator.setSecToFinish(timeToFinish);
            } else {
                alert.closeTimeoutIndicator.setSecToFinish(alert.timeoutSeconds);
                alert.closeTimeoutIndicator.invalidate();
                alert.nextCloseTimeoutIndicator.setSecToFinish(alert.timeoutSeconds);
                alert.nextCloseTimeoutIndicator.invalidate();
            }
        }
    }
}
