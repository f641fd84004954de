/*
 * Runnable that carries one alert update, made of the analyzer type, the POI list and the force
 * flag, unchanged to the alert activity's bubble manager for display.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiAlertNotifyRunnable implements Runnable {
	final PoiAlertActivity activity;
	private final PoiAnalyzerType event;
    /**
     * A raw List, passed straight to showPois; its element type is not checked here.
     */
    private final List alertPois;
    private final boolean forceShow;

	PoiAlertNotifyRunnable(PoiAlertActivity poiAlertActivity, PoiAnalyzerType event, List alertPois, boolean forceShow) {
		this.activity = poiAlertActivity;
        this.event = event;
        this.alertPois = alertPois;
        this.forceShow = forceShow;
    }

    public void run() {
        // bubbleManager is null before onCreate, and then these alerts are dropped rather than queued.
        if (activity.bubbleManager != null) {
            activity.bubbleManager.showPois(event, alertPois, forceShow);
        }
    }
}
