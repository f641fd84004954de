/*
 * Follows one advertisement POI at a time. The first POI passed to announce becomes current and is
 * published as a one-element status list, and later announcements are ignored until reset clears
 * it. Each location update recomputes the distance and relative bearing to the POI, stores them in
 * the status and republishes it. It also feeds a PoiReporter, which collects on the first update
 * and finishes collection on later ones. Coming within 100 m, or moving at 10 km/h or more with
 * the POI behind, starts a countdown whose end resets; going beyond 1000 m after reaching the
 * centre, or beyond 2000 m at any time, resets at once.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiReporter;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;

public class AdsPoiAnalyzer extends PoiAnalyzer2 {

	private boolean reachedCenter;

	private Poi currentPoi = null;
	/**
	 * Package-visible so AdsPoiTimer can write the remaining seconds into it while it counts down.
	 */
	InformStatus adPoi = null;
	private List<InformStatus> adPois = new LinkedList<InformStatus>();

	private PoiReporter tracker;

	private Countdown countdown = null;

	public AdsPoiAnalyzer(PoiInfoListener callback) {
		super(callback);
	}

	@Override
	protected void configure(PoiFilter filter) {
		filter.setType(PoiAnalyzerType.ADVERTISEMENT_POI);
		filter.addCodes(AppRegistry.getNetworkLists().getSecondaryList());
		filter.setMaxDistance(2000);
	}

	@Override
	protected void announce(Location position, Poi poi) {
		// chodzi o moment, kiedy dostajemy nowy poi i zaczynamy go śledzić.
		if (currentPoi == null) {
			currentPoi = poi;
			adPoi = new InformStatus(currentPoi);

			Logger.logInfo("AdsPoiAnalyzer - onInformArea: " + currentPoi.toString());

			adPois.clear();
			adPois.add(adPoi);

			publishPois(adPois, true);
		}
	}

	@Override
	public void onLocation(Location location) {
		super.onLocation(location);
		if (currentPoi != null) {
			int distance = GeoUtils.distanceMetersTo(location, currentPoi.getCoordinates());
			int rdir = GeoUtils.relativeBearing(location, currentPoi.getCoordinates());

			if (distance <= 100 && !reachedCenter) {
				reachedCenter = true;
				startCountdown();
			}

			// Behind means a relative bearing strictly between 90 and 270. This check wins over
			// the distance resets: at 1500 m after the centre, while moving away at speed, the
			// countdown is started instead of an immediate reset.
			if (location.getSpeed() >= SpeedUnits.kmhToMs(10.f) && (rdir > 90 && rdir < 270)) {
				// punkt został minięty
				startCountdown();
			} else if (reachedCenter && distance > 1000) {
				// odjechaliśmy od punktu
				reset();
			} else if (distance > 2000) {
				// za daleko od punktu
				reset();
			}
			// A reset in the branches above clears currentPoi, so this stops the update from
			// republishing or reporting a POI that was just dropped.
			if (currentPoi == null) {
				return;
			}

			// aktualizacja statusów dla wyswietlenia informatki
			adPoi.setDistance(distance);
			adPoi.setCourse(rdir);
			publishPois(adPois, false);

			if (tracker == null) {
				tracker = new PoiReporter();
				tracker.collectPoi(location, currentPoi);
			} else {
				tracker.finishCollection(location, distance);
			}
		}
	}

	// Odmierzanie 10 sekund do zamknięcia okna
	private void startCountdown() {
		// Only the first trigger starts the timer, so the 10 seconds are never restarted by later
		// calls; reset stops it and clears the field.
		if (countdown == null) {
			countdown = new AdsPoiTimer(this, 10000, 1000);
			countdown.start();
		}
	}

	@Override
	public void reset() {
		// The id goes into activeIds before the POI is forgotten; the empty list published below
		// clears the display.
		if (currentPoi != null) {
			activeIds.add(currentPoi.getPoiId2());
			currentPoi = null;
		}
		if (countdown != null) {
			countdown.stop();
			countdown = null;
		}
		tracker = null;
		reachedCenter = false;

		adPois.clear();
		publishPois(adPois, true);
	}

	@Override
	public void stop() {
		reset();
	}

	@Override
	public void pause() {
		reset();
	}

	@Override
	public void promoteAt(int position) {

	}

	@Override
	public void promoteById(long id) {

	}

	@Override
	public void release() {
		reset();
	}

}
