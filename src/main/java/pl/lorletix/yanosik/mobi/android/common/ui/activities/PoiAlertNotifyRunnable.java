package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.data.PoiGroup;

class PoiAlertNotifyRunnable implements Runnable {
	final PoiAlertActivity activity;
	private final PoiGroup event;
    private final List alertPois;
    private final boolean forceShow;

	PoiAlertNotifyRunnable(PoiAlertActivity poiAlertActivity, PoiGroup event, List alertPois, boolean forceShow) {
		this.activity = poiAlertActivity;
        this.event = event;
        this.alertPois = alertPois;
        this.forceShow = forceShow;
    }

    public void run() {
        // alertView may be null, and then these alerts are dropped rather than queued.
        if (activity.alertView != null) {
            activity.alertView.showAlerts(event, alertPois, forceShow);
        }
    }
}
