/*
 * Latitude and longitude box whose contains test includes both edges and returns false for a null
 * point; min and max must be set before contains or toString is used.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.route;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class BoundingBox {
    private Coordinates min, max;

    public Coordinates getMin() {
        return min;
    }

    public void setMin(Coordinates min) {
        this.min = min;
    }

    public Coordinates getMax() {
        return max;
    }

    public void setMax(Coordinates max) {
        this.max = max;
    }

    public boolean contains(Coordinates point) {
        if (point == null)
            return false;
        return point.getLatitude() >= min.getLatitude() && point.getLatitude() <= max.getLatitude()
                && point.getLongitude() >= min.getLongitude()
                && point.getLongitude() <= max.getLongitude();
    }

    @Override
    public String toString() {
        return min.toString() + " | " + max.toString();
    }

}
