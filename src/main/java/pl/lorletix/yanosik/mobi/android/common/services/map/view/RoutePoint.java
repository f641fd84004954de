/*
 * Immutable pair of a path position and an int taken from the colour argument and returned by
 * getType, so the type and the colour are the same number.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * One point of the navigation path with the colour of the part it belongs to. The colour is also
 * its type: a change of colour starts a new route segment.
 */
public class RoutePoint {

    private Coordinates point;
    private int type;

    public RoutePoint(Coordinates point, int color) {
        this.point = point;
        this.type = color;
    }

    public Coordinates getPoint() {
        return point;
    }

    public int getType() {
        return type;
    }
}
