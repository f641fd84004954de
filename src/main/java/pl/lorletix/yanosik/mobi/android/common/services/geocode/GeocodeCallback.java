/*
 * Receives the network events of one geocode request and edits the results list of
 * GeocodeService2. For a geocode request type, it puts a loading row (extra state 1) at the top
 * and drops an earlier not-found row (state 3). On a response it replaces the list with the
 * received items, filters them, and refreshes their distances, or stores a single not-found row
 * when nothing came back. Completion and ticket errors change nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.location.Location;

import java.util.Iterator;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ItemsResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GeocodeCallback implements CommunicationListener {
    final GeocodeService2 service;

    GeocodeCallback(GeocodeService2 service) {
        this.service = service;
    }

    @Override
    public void onMessage(NetworkMessage message) {
        if (message instanceof ItemsResponseMessage) {
            final ItemsResponseMessage response = (ItemsResponseMessage) message;
            // The response list itself becomes service.results, so the loading row in the old list
            // goes away with that list.
            service.results = response.getItems();
            // An empty response becomes a single state-3 row marking "not found", and the distance
            // update is skipped.
            if (service.results.size() == 0) {
                service.results.add(new GeocodeDescription(3));
            } else {
                synchronized (service.results) {
                    Iterator<GeocodeDescription> iterator = service.results.iterator();
                    // An entry is kept only when both tests pass, for example a VILLAGE with place
                    // name "". If every entry is removed, the list stays empty and no not-found
                    // row is added.
                    while (iterator.hasNext()) {
                        GeocodeDescription address = iterator.next();
                        Logger.logInfo(address.toString());
                        // keep only cities, towns and villages without a place name
                        if ((!address.getPlaceType().equals(PlaceKind.CITY) &&
                                !address.getPlaceType().equals(PlaceKind.TOWN) &&
                                !address.getPlaceType().equals(PlaceKind.VILLAGE)) ||
                                !address.getPlaceName().equals(""))
                            iterator.remove();
                    }
                }

                // update distances
                Location bestLocation = LocationServiceControl.getBestLocation();
                // With no known location, updateDistances skips the update and distances stay as
                // received.
                service.updateDistances(service.results, bestLocation);
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMessageType(MessageType type) {
        // Only geocode requests touch the list. A loading row is added only when the first row is
        // not one already, so repeated requests don't stack loading rows.
        if (type == MessageType.GEOCODE_REQUEST) {
            if (service.results.size() > 0) // remove "not found" when request again
                if (service.results.get(0).getExtraState() == 3)
                    service.results.remove(0);

            // place loading indicator for first position
            if (service.results.size() == 0 || service.results.get(0).getExtraState() != 1)
                service.results.add(0, new GeocodeDescription(1));
        }
    }

    @Override
    public void onTicketError(TicketResponseErrorMessage type) {

    }
}
