/*
 * Collects one POI pass into a PoiNotifyEvent made of the start point, the POI id, the type and
 * the stationary flag. If the pass finishes with an accuracy of at most 100, it sends the event as
 * a report. Each instance reports at most once, because finishCollection sets disabled before it
 * sends.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.PoiNotifyEvent;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportEventRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiReporter
{
	/**
	 * Filled in place by both methods. A single instance holds exactly one pass.
	 */
	private PoiNotifyEvent batch = new PoiNotifyEvent();
	private boolean disabled;

	public PoiReporter()
	{
	}

	public void collectPoi(Location start, Poi poi)
	{
		// Null input marks the reporter disabled, but the fields below are still attempted, and
		// any exception they throw is caught.
		if (start == null || poi == null)
		{
			disabled = true;
		}

		try
		{
			GpsPosition pos = new GpsPosition(start);
			batch.setStartPoint(pos);
			batch.setPoiId(poi.getPoiId2());
			batch.setPoiType(poi.getPoiType2());
			batch.setInform(poi.isStationary());
		}
		catch (Exception e)
		{
			disabled = true;
			Logger.logException(e);
		}
	}

	public void finishCollection(Location finish, int accuracy)
	{
		// An accuracy of 100 passes and 101 is dropped. A drop does not disable the reporter, so a
		// later call with a better fix can still send.
		if (disabled || accuracy > 100)
		{
			return;
		}

		try
		{
			// Set first so that any later call returns early, whether this attempt sends or
			// throws.
			disabled = true;
			GpsPosition pos = new GpsPosition(finish);
			batch.setEndPoint(pos);

			sendBatch();
		}
		catch (Exception e)
		{
			disabled = true;
			Logger.logException(e);
		}
	}

	private void sendBatch()
	{
		ReportEventRequestMessage msg = new ReportEventRequestMessage();
		msg.setPoiNotifyEvent(batch);
		NetworkCommands.send(msg);
	}
}
