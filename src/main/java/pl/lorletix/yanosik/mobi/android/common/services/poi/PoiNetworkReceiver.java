/*
 * Network listener for the provider service that ends each fetch cycle. A POI list response is
 * logged, passed to the analyzer and stored in PoiManager, and the next fetch is then scheduled
 * two minutes out. A failure reported for a POI alerts request resets the analyzer's network
 * status and schedules a retry after seven seconds. Both handled cases, and onComplete, end by
 * stopping the provider, so each fetch runs as a short-lived service start.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ObjectListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class PoiNetworkReceiver implements CommunicationListener
{
	final PoiProviderService service;

	PoiNetworkReceiver(PoiProviderService service)
	{
		this.service = service;
	}

	@Override
	public void onMessage(NetworkMessage msg)
	{
		if (msg instanceof ObjectListResponseMessage)
		{
			ObjectListResponseMessage poim = (ObjectListResponseMessage) msg;
			Logger.logInfo("PoiProviderService - POI - networkReceiver: " + poim.getItems().size());

			for (AbstractPoi p : poim.getItems())
			{
				// Assumes every item in the response is a Poi.
				Poi pe = (Poi) p;
				Logger.logInfo("PoiProviderService - POI: id [ " + pe.getPoiId2() + " ], type [ " + pe.getPoiType2() + " ], coordinates [ " + pe.getCoordinates().getLatitude() + ","
						+ pe.getCoordinates().getLongitude() + " ], miniature [ " + pe.isMiniature2() + " ], inform [ " + pe.isInform2() + " ], image_id [ " + pe.getPoiImageId()
						+ " ]");
			}

			// With no bound analyzer the list is dropped, and PoiManager keeps its previous list,
			// because both updates share this guard.
			if (service.analyzerService != null)
			{
				service.analyzerService.processPois(poim.getItems());
				PoiManager.setPois(poim.getItems());
			}

			// Once the application is shutting down no retry is scheduled, so the cycle ends here,
			// but the service still stops itself.
			if (!YanosikApplication.isShutDown)
			{
				PoiManager.scheduleLongRetry();
			}
			service.stopSelf();
		}
	}

	@Override
	public void onMessageType(MessageType type)
	{
		// Only a POI_ALERTS_REQUEST type takes the failure path. Every other type is ignored and
		// the service keeps running.
		if (type == MessageType.POI_ALERTS_REQUEST)
		{
			Logger.logInfo("PoiProviderService - networkFailReceiver");
			if (service.analyzerService != null)
			{
				service.analyzerService.resetNetworkStatus();
			}
			if (!YanosikApplication.isShutDown)
			{
				PoiManager.scheduleShortRetry();
			}
			service.stopSelf();
		}
	}

	@Override
	public void onTicketError(TicketResponseErrorMessage msg)
	{
	}

	@Override
	public void onComplete()
	{
		service.stopSelf();
	}
}
