/*
 * Base for POI analyzers. The constructor builds a PoiFilter and passes it to the subclass
 * configure; this runs before subclass field initializers, so configure must not rely on them.
 * updatePois replaces pois with the accepted entries of a new list, under a lock on pois, and
 * hands the result to onPoisUpdated. publishPois and clearPois forward to the callback, tagged
 * with the filter's type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;

abstract public class PoiAnalyzer {

	private PoiFilter filter;
	protected List<AbstractPoi> pois;

	protected PoiInfoListener callback;

	public PoiAnalyzer(PoiInfoListener callback) {
		pois = new ArrayList<AbstractPoi>();
		this.callback = callback;

		filter = new PoiFilter();
		configure(filter);
	}

	public void updatePois(List<AbstractPoi> newPois) {

		synchronized (pois) {
			AbstractPoi omitPoi = null;
			for (AbstractPoi poi : pois) {
				// For a NORMAL_POI analyzer, an omitted section end within 15000 m is appended to
				// the caller's newPois before filtering, so it survives the refresh still marked
				// omitted. If several match, the last one wins.
				if ((poi.getPoiType2().equals(PoiType.SECTION_POI_END) && poi.getDistance2() < 15000 && poi.isOmit())) {
					omitPoi = poi;
				}
			}
			if (omitPoi != null && filter.getType().equals(PoiAnalyzerType.NORMAL_POI)) {
				newPois.add(omitPoi);
			}
			pois.clear();

			for (AbstractPoi poi : newPois) {
				PoiType code = poi.getPoiType2();
				if (filter.accepts(code)) {
					pois.add(poi);
				}
			}
			onPoisUpdated(filter.getType(), pois);
		}
	}

	public List<AbstractPoi> getPois() {
		// Returns the live list; the lock covers only the return, not the caller's later use.
		synchronized (pois) {
			return pois;
		}
	}

	public PoiFilter getFilter() {
		return filter;
	}

	/**
	 * Metoda "publikująca" zaktualizowany zestaw alertów, wykorzystywana przez klas potomne
	 * 
	 * @param pois
	 *            lista alertów do wyświetlenia
	 */
	protected void publishPois(List<InformStatus> pois, boolean changed) {
		callback.onRouteInfo(filter.getType(), pois, changed);
	}

	protected void clearPois() {
		callback.onRouteReset(filter.getType());
	}

	public abstract void reset();

	public abstract void promoteAt(int position);

	public abstract void promoteById(long id);

	public abstract void onLocation(Location location);

	protected abstract void configure(PoiFilter filter);

	public abstract void onPoisUpdated(PoiAnalyzerType type, List<AbstractPoi> poIs);

	public abstract InformStatus findCandidate(Location location);

	public abstract void stop();

	public abstract void pause();

	public abstract void release();

}
