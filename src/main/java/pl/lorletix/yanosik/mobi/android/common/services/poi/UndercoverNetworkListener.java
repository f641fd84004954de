/*
 * Handles network events for UndercoverProviderService during one check. An undercover list
 * response triggers alerts; a failure of the undercover request type is logged. Both paths
 * schedule the next two-minute check unless the app is shut down, and then stop the service.
 * onComplete also stops it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AdListResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class UndercoverNetworkListener implements CommunicationListener {
	
	final UndercoverProviderService service;

	UndercoverNetworkListener(UndercoverProviderService service) {
		this.service = service;
	}

	@Override
	public void onMessage(NetworkMessage message) {
		// Other message types are ignored, so the service keeps running until a matching message,
		// error or completion arrives.
		if (message instanceof AdListResponseMessage) {
			// zinterpretuj odpowiedz
			AdListResponseMessage ad = (AdListResponseMessage) message;

			// jezeli tam cos jest to znaczy ze auto jest w pobliżu
			UndercoverAlerts.sendUndercoverAlert(ad.getUndercovers());
			
			// zaplanuj kolejne sprawdzenie
			if (!YanosikApplication.isShutDown) {
				// This rescheduling keeps polling alive: each finished check queues the next one,
				// so skipping it ends the cycle.
				UndercoverAlerts.scheduleLongAlarm();
			}
			
			// zatrzymaj nasluch
			service.stopSelf();
		}
	}

	@Override
	public void onMessageType(MessageType messageType) {
		// Only failures of this request type count. Failures of other requests sent through the
		// shared network service are ignored here.
		if (messageType == MessageType.UNDERCOVER_ALERTS_REQUEST) {
			// blad requesta
			Logger.logInfo("UndercoverProviderService - onMessageFail");
						
			if (!YanosikApplication.isShutDown) {
				// bledy tez powoduja ponowne sprawdzenie
				UndercoverAlerts.scheduleLongAlarm();
			}
			
			// zatrzymaj nasluch
			service.stopSelf();
		}
		
	}

	/**
	 * Ticket errors neither reschedule the check nor stop the service.
	 */
	@Override
	public void onTicketError(TicketResponseErrorMessage error) {
	}

	@Override
	public void onComplete() {
		service.stopSelf();
	}

}
