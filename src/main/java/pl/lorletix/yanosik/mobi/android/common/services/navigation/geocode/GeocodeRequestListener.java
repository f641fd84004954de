/*
 * Feeds geocode network traffic into GeocodeService's shared results list, which both callbacks
 * read and change directly. When the GEOCODE_REQUEST message type is reported, it removes a
 * leading state-3 entry and makes sure the list starts with a state-1 entry. When an items
 * response arrives, its items replace the list, an empty response becomes a single state-3 entry,
 * and the service notifies its listeners.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class GeocodeRequestListener implements CommunicationListener {

    final GeocodeService service;

    GeocodeRequestListener(GeocodeService service) {
        this.service = service;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        if (message instanceof ItemsResponseMessage) {
            ItemsResponseMessage response = (ItemsResponseMessage)message;

            service.results = response.getItems();

            // Listeners therefore never get an empty list from this path.
            if (service.results.size() == 0) {
                service.results.add(new GeocodeDescription(3));
            }

            service.notifyResults(service.results);
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage error) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMessageType(MessageType type) {
        if (type == MessageType.GEOCODE_REQUEST) {
            if (service.results.size() > 0 && service.results.get(0).getExtraState() == 3) {
                service.results.remove(0);
            }

            // Inserts only when the first entry isn't already state 1, so repeated notices don't
            // stack up several such entries.
            if (service.results.size() == 0 || service.results.get(0).getExtraState() != 1) {
                service.results.add(0, new GeocodeDescription(1));
            }
        }
    }
}
