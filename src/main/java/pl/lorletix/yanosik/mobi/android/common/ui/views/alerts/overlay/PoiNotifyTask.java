/*
 * Carries one route-info callback's category, POI list and partial flag onto the service handler,
 * where it calls showPois on the service's BubbleManager.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoiNotifyTask implements Runnable {

	final PoiNotifyListener listener;
	private final PoiAnalyzerType category;
	@SuppressWarnings("rawtypes")
	private final List pois;
	private final boolean isPartial;

	@SuppressWarnings("rawtypes")
	PoiNotifyTask(PoiNotifyListener listener, PoiAnalyzerType category, List pois, boolean isPartial) {
		this.listener = listener;
		this.category = category;
		this.pois = pois;
		this.isPartial = isPartial;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		try {
			// Any exception from showPois is logged, so it does not escape the handler's message
			// loop.
			listener.service.alertNotifier.showPois(category, pois, isPartial);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
