/*
 * Receives the chosen stop type, the distance text, the two advertising flags, and the restaurant
 * discount as paymentRating.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;

public interface RoutePoiListener {
    void onRoutePoi(ServiceStopType serviceType, String distanceDescription, boolean advertisedOnMap, boolean advertisedOnList, int paymentRating);
}
