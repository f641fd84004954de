/*
 * Chooses one status to show from several analyzers on each location update. Each analyzer is
 * asked for a candidate, except AdsPoiAnalyzer while the APP_BACKGROUND preference is true. Null
 * and NO_POI candidates are ignored, and the smallest distance wins, with the earlier analyzer
 * kept on a tie. If nothing qualifies, the listener gets a NO_POI status with zero course,
 * distance and id, so it is called once per update either way.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class PoiAggregator {

	private PoiInfoListener listener;
	private List<PoiAnalyzer> analyzers;

	public PoiAggregator(PoiInfoListener listener, List<PoiAnalyzer> analyzers) {
		this.listener = listener;
		this.analyzers = analyzers;
	}

	public void onLocation(Location location) {

		InformStatus bestCandidate = null;
		for (PoiAnalyzer analyzer : analyzers) {
			if (PreferenceStore.getBoolean(PreferenceKey.APP_BACKGROUND) && analyzer instanceof AdsPoiAnalyzer) continue;

			InformStatus candidate = analyzer.findCandidate(location);
			if (candidate != null && candidate.getState() != InformState.NO_POI) {

				if (bestCandidate == null || candidate.getDistance() < bestCandidate.getDistance()) {
					bestCandidate = candidate;
				}
			}
		}

		if (bestCandidate == null) {
			bestCandidate = createEmptyPoi();
		}

		listener.onInfoReady(bestCandidate);
	}

	private static InformStatus createEmptyPoi() {
		InformStatus empty = new InformStatus();
		empty.setState(InformState.NO_POI);
		empty.setCourse(0);
		empty.setDistance(0);
		empty.setPoiId(0L);
		return empty;
	}
}
