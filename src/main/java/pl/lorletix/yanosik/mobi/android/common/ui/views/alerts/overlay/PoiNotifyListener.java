/*
 * Receives route POI lists from the POI analyzer. For the normal POI category, it hands them to
 * the service's BubbleManager by posting a PoiNotifyTask to the service handler.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class PoiNotifyListener implements PoiListener {

	final AlertOverlayService service;

	PoiNotifyListener(AlertOverlayService service) {
		this.service = service;
	}

	@Override
	public void onRouteInfo(final PoiAnalyzerType category, final List<InformStatus> pois, final boolean isPartial) {
		// Other analyzer categories are ignored.
		if (category == PoiAnalyzerType.NORMAL_POI) {
			// Lists are dropped while the background preference is off or before alertNotifier
			// exists. The task gets the same list reference, not a copy made here.
			if (service.alertNotifier != null && PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND)) {

				service.handler.post(new PoiNotifyTask(this, category, pois, isPartial));
			}
		}
	}

}
