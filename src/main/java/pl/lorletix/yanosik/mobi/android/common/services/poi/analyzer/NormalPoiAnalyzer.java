/*
 * Keeps an ordered set of POIs being announced in two parallel lists, entries (NormalPoiInfo
 * trackers) and pois2 (their InformStatus views). Both lists must stay index-aligned, because
 * removal and promotion act on both by the same index; element 0 is the leading POI. Each location
 * update lets every entry analyze the position and then publishes pois2. Closing a POI, by id
 * through onPoiClosed or the head through reset, records its id in activeIds when eligible, marks
 * it omitted in pois and republishes. stop and pause first report CANCEL or CONFIRM for the head
 * to the server.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportPoiActionRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.AlertResponse;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiTypeSettings;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;

public class NormalPoiAnalyzer extends PoiAnalyzer2 implements PoiCloseListener {

	public NormalPoiAnalyzer(PoiInfoListener callback) {
		super(callback);
	}

	private List<NormalPoiInfo> entries = new ArrayList<NormalPoiInfo>();
	private List<InformStatus> pois2 = new LinkedList<InformStatus>();

	private boolean informing;
	private int speed = 0;

	@Override
	protected void configure(PoiFilter filter) {
		filter.setType(PoiAnalyzerType.NORMAL_POI);
		filter.addCodes(AppRegistry.getNetworkLists().getPrimaryList());
		filter.setMaxDistance(7000);
	}

	@Override
	protected void announce(Location position, Poi poi) {

		// Same id and same type means the POI is already tracked, so nothing changes. Same id with
		// a new type drops the old entry from both lists; the break is required because the list
		// was just modified during iteration.
		for (NormalPoiInfo entry : entries) {
			if (poi.getPoiId2() == entry.getPoi().getPoiId2()) {

				if (poi.getPoiType2() == entry.getPoi().getPoiType2()) {
					return;
				} else {
					entries.remove(entry);
					pois2.remove(entry.getInfo());
					break;
				}
			}
		}

		if (PoiTypeSettings.isPoiTypeEnabled(poi.getPoiType2())) {
			// && binds tighter than ||, so a POI is accepted if it is not omitted, or if it is an
			// omitted section end inside inform range. For example, an omitted SECTION_POI_END at
			// 600 m with a 1000 m range is re-added.
			if (poi.getPoiType2().equals(PoiType.SECTION_POI_END) && poi.getDistance2() < getInformRange() && poi.isOmit()
					|| !poi.isOmit()) {
				NormalPoiInfo entry = new NormalPoiInfo(this, poi);
				InformStatus tmpinfo = entry.getInfo();
				Logger.logError("NormalPoiAnalyzer - add " + poi.getPoiType2().toString());
				pois2.add(tmpinfo);
				entries.add(entry);

				// Only the first POI added to an empty list starts informing: it clears the flag,
				// acquires the screen wake lock and resets the route display before the publish
				// below.
				if (entries.size() == 1) {
					fillResult(position, poi);
				}
				publishPois(pois2, true);
			}
		}
	}

	private void fillResult(Location position, Poi poi) {
		Logger.logError("NormalPoiAnalyzer - onStartInforming");

		informing = false;

		checkAutoStop();
		WakeLocks.acquireScreenOnPoi();
		clearPois();
	}

	private void onEndInforming() {
		informing = false;
		Logger.logError("NormalPoiAnalyzer - onEndInforming");
		NotificationHelper.dismissAll();
		WakeLocks.releaseScreenOnPoi();
	}

	@Override
	public void onLocation(Location location) {
		super.onLocation(location);
		// Locks the same list as onPoiClosed and release, so closing cannot alter entries during
		// analysis.
		synchronized (entries) {
			if (entries.size() > 0) {
				for (NormalPoiInfo entry : entries) {
					entry.analyze(location);

				}
				if (entries.size() > 0) {
					InformStatus tmpinfo = entries.get(0).getInfo();
					// The flag makes this fire once per head: the first time its status should
					// inform and is not END_INFORM, notifications are dismissed, except for
					// AUTOSTOPPOI. fillResult, checkAutoStop and onEndInforming clear the flag
					// again.
					if (!informing && tmpinfo.shouldInform() && tmpinfo.getState() != InformState.END_INFORM) {
						informing = true;
						if (!tmpinfo.getPoiType().equals(PoiType.AUTOSTOPPOI)) NotificationHelper.dismissAll();
					}
				}
			}
			publishPois(pois2, false);
		}
	}

	private void checkAutoStop() {
		if (entries.size() > 0) {
			informing = false;
			if (entries.get(0).getInfo().getPoiType().equals(PoiType.AUTOSTOPPOI)) {
			}
		}
	}

	private void onClose(NormalPoiInfo normalPoiInfo) {

		Logger.logInfo("NormalPoiAnalyzer - onClose: " + normalPoiInfo.getPoi().toString());

		// Callers remove the entry before calling this, so an empty list means the last POI
		// closed: notifications go and the screen wake lock is released.
		if (entries.size() == 0) {
			onEndInforming();
		} else {

			checkAutoStop();
		}

		publishPois(pois2, true);
	}

	/**
	 * Single poi was closed.
	 * 
	 * @param poi
	 *            Poi to close
	 */
	@Override
	public void onPoiClosed(Poi poi) {
		// A section end is recorded only when it is nearer than the inform range; any other type
		// is always recorded.
		if (poi.getPoiType2().equals(PoiType.SECTION_POI_END) && poi.getDistance2() < getInformRange()
				|| !poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
			activeIds.add(poi.getPoiId2());
		}

		// The matching POI is moved to the end of pois with omit set, which lets updatePois carry
		// an omitted section end into the next list. The break follows because pois was modified.
		for (AbstractPoi poi2 : pois) {
			if (poi2.getPoiId2() == poi.getPoiId2() && poi2.getPoiType2().equals(poi.getPoiType2())) {
				pois.remove(poi2);
				poi2.setOmit(true);
				pois.add(poi2);
				break;
			}
		}

		synchronized (entries) {
			// Scans from the end and drops the last entry with this id from both lists at the same
			// index, then finishes and closes it.
			for (int i = entries.size() - 1; i >= 0; i--) {
				NormalPoiInfo entry = entries.get(i);
				if (poi.getPoiId2() == entry.getPoi().getPoiId2()) {
					pois2.remove(i);
					entries.remove(i);
					entry.finish();
					onClose(entry);
					break;
				}
			}
		}
	}

	/**
	 * Most significant Poi is closed.
	 * Amount of entries in lists will be reduced by one.
	 */
	@Override
	public void reset() {
		if (entries.size() > 0) {
			Poi poi = entries.get(0).getPoi();
			if (poi.getPoiType2().equals(PoiType.SECTION_POI_END) && poi.getDistance2() < getInformRange()
					|| !poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
				activeIds.add(entries.get(0).getPoi().getPoiId2());
			}

			for (AbstractPoi poi2 : pois) {
				if (poi2.getPoiId2() == poi.getPoiId2() && poi2.getPoiType2().equals(poi.getPoiType2())) {
					pois.remove(poi2);
					poi2.setOmit(true);
					pois.add(poi2);
					break;
				}
			}
			// Removes the head from both lists together to keep their indices aligned.
			pois2.remove(0);
			NormalPoiInfo normalPoiInfo = entries.remove(0);
			normalPoiInfo.finish();
			onClose(normalPoiInfo);
		}
	}

	@Override
	public void stop() {
		// The report must go out before reset, because reset removes the head that sendResponse
		// reads. CANCEL also adds the id to ignoredIds.
		sendResponse(false);
		reset();
	}

	@Override
	public void pause() {
		sendResponse(true);
		reset();
	}

	@Override
	public void release() {
		synchronized (entries) {
			for (NormalPoiInfo entry : entries) {
				entry.finish();
			}
			if (entries.size() > 0) {
				onEndInforming();
			}
			entries.clear();
			pois2.clear();
		}
	}

	private void sendResponse(boolean confirmation) {
		if (entries.size() > 0) {
			Location lastLocation = LocationServiceControl.lastLocation;
			// Without a last known location, no report is sent.
			if (lastLocation != null) {
				Poi poi = entries.get(0).getPoi();

				AlertResponse resp = AlertResponse.CONFIRM;

				if (!confirmation) {
					resp = AlertResponse.CANCEL;
					ignoredIds.add(poi.getPoiId2());
				}
				ReportPoiActionRequestMessage msg = new ReportPoiActionRequestMessage();
				msg.setPosition(new GpsPosition(lastLocation));
				msg.setActionType(resp);
				msg.setPoiId(poi.getPoiId2());
				msg.setStationary(poi.isStationary());
				NetworkCommands.sendWithTries(msg, 3, 0);
			}
		}
	}

	@Override
	public void promoteAt(int col) {
		try {
			// Index 0 is already the head, and out-of-range values are ignored.
			if (col > 0 && col < entries.size()) {
				NormalPoiInfo entry = entries.remove(col);
				InformStatus tmpinfo = pois2.remove(col);
				entries.add(0, entry);
				pois2.add(0, tmpinfo);
				publishPois(pois2, true);
			}
		} catch (Exception ex) {
			Logger.logException(ex);
		}
	}

	@Override
	public void promoteById(long poiId) {
		try {
			for (int i = 0; i < pois2.size(); i++) {
				// The matching entry and its status are moved together to the front, and each move
				// is published.
				if (pois2.get(i).getPoiId() == poiId) {
					NormalPoiInfo entry = entries.remove(i);
					InformStatus tmpinfo = pois2.remove(i);
					entries.add(0, entry);
					pois2.add(0, tmpinfo);
					publishPois(pois2, true);
				}
			}

		} catch (Exception ex) {
			Logger.logException(ex);
		}
	}

	/**
	 * With no best location the range is 1000 m. Otherwise it comes from distanceForSpeed applied
	 * to the speed truncated to whole metres per second, which is also stored in the speed field.
	 */
	private int getInformRange() {
		int range = 1000;
		if (LocationServiceControl.getBestLocation() != null) {
			speed = (int) LocationServiceControl.getBestLocation().getSpeed();
			range = distanceForSpeed(speed);
		}

		return range;
	}
}
