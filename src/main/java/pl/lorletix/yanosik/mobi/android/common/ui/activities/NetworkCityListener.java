/*
 * Takes geocode item responses and uses the first CITY-type place as the trip start. It writes
 * fromPoint and query on the activity, reached through CurrentLocationRunnable, then posts
 * CityTextUpdater to show the name. Other message kinds, and the ticket-error and completion
 * callbacks, leave all state unchanged.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.UiThread;

class NetworkCityListener implements CommunicationListener {

	final CurrentLocationRunnable owner;

	NetworkCityListener(CurrentLocationRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onMessage(NetworkMessage message) {
		if (message instanceof ItemsResponseMessage) {
			ItemsResponseMessage responseMessage = (ItemsResponseMessage) message;
			// The first city found becomes the trip's start point
			for (GeocodeDescription place : responseMessage.getItems()) {
				// If no item is a CITY, fromPoint and query keep their earlier values.
				if (place.getPlaceType().equals(PlaceKind.CITY)) {
					this.owner.activity.fromPoint = place;
					this.owner.activity.query = place.getCityName();
					// The field writes happen on the thread that delivers the message. Only the
					// text change is posted, because views must be touched on the UI thread.
					UiThread.post(new CityTextUpdater(this));
					break;
				}
			}
		}
	}

	@Override
	public void onMessageType(MessageType messageType) {
		MessageType geocodeRequest = MessageType.GEOCODE_REQUEST;
	}

	@Override
	public void onTicketError(TicketResponseErrorMessage message) {
	}

	@Override
	public void onComplete() {
	}
}
