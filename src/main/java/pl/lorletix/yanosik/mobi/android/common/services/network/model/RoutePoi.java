/*
 * Models a service stop along a route, read from a RoutePoiProto: id, stop type, position, name,
 * rating with its presence flag, advertising flags, restaurant discount and nearest checkpoint id.
 * All values except the omitted flag come from the message and are exposed only through getters.
 * The omitted flag is not part of the message; it starts false and changes only through
 * setOmitted. The place details are created only when the message has them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import pl.lorletix.protocol.messages.RoutePoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ServiceStopType;

public class RoutePoi {

    private long poiId;
    private ServiceStopType poiType;
    private Coordinates position;
    private String name;
    private int rating;

    /**
     * Copied from the message's own flag, not derived from rating. A rating of 0 with hasRating
     * true therefore differs from a stop with no rating.
     */
    private boolean hasRating;

    private PoiPlace poiPlace;

    private boolean advertisedOnTheMap;
    private int restaurantDiscount;
    private int nearestCheckpointId;
    private boolean advertisedOnTheList;
    /**
     * Not filled from the message. It is false after either constructor until setOmitted is
     * called.
     */
    private boolean omitted;

    /**
     * Leaves every field at its Java default: null references, 0 and false.
     */
    public RoutePoi() {
    }

    public RoutePoi(RoutePoiProto poiNotificationProxy) {
        poiId = poiNotificationProxy.getPoiId();
        // Stop types are mapped through ServiceStopType, not PoiType.
        poiType = ServiceStopType.fromCode(poiNotificationProxy.getPoiType());
        position = new Coordinates(poiNotificationProxy.getPosition());
        name = poiNotificationProxy.getName();
        rating = poiNotificationProxy.getRating();
        hasRating = poiNotificationProxy.getHasRating();
        // poiPlace stays null when the message has no place, and toString then prints null.
        if (poiNotificationProxy.hasPoiPlace()) {
            poiPlace = new PoiPlace(poiNotificationProxy.getPoiPlace());
        }
        advertisedOnTheMap = poiNotificationProxy.getAdvertisedOnTheMap();
        restaurantDiscount = poiNotificationProxy.getRestaurantDiscount();
        nearestCheckpointId = poiNotificationProxy.getNearestCheckpointId();
        advertisedOnTheList = poiNotificationProxy.getAdvertisedOnTheList();
    }

    public long getPoiId() {
        return poiId;
    }

    public ServiceStopType getPoiType() {
        return poiType;
    }

    public Coordinates getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public boolean hasRating() {
        return hasRating;
    }

    public boolean isAdvertisedOnTheMap() {
        return advertisedOnTheMap;
    }


    public int getRestaurantDiscount() {
        return restaurantDiscount;
    }

    public int getNearestCheckpointId() {
        return nearestCheckpointId;
    }

    public boolean isAdvertisedOnTheList() {
        return advertisedOnTheList;
    }

    public boolean isOmitted() {
        return omitted;
    }

    public void setOmitted(boolean ommited) {
        this.omitted = ommited;
    }

    @Override
    public String toString() {
        // The omitted flag is printed under the key isOmmited.
        return "RoutePoi [poiId=" + poiId + ", poiType=" + poiType + ", position=" + position
                + ", name=" + name + ", rating=" + rating +  ", hasRating=" + hasRating + ", poiPlace=" + poiPlace + ", advertisedOnTheMap=" + advertisedOnTheMap + ", restaurantDiscount=" + restaurantDiscount + ", nearestCheckpointId=" + nearestCheckpointId
                + ", advertisedOnTheList=" + advertisedOnTheList + ", isOmmited=" + omitted + "]";
    }

}
