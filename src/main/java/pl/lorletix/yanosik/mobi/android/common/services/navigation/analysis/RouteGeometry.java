/*
 * Planar point-to-segment distance, treating longitude as x and latitude as y. updateLine stores
 * the segment's line in two static fields, and the caller branches on them to find the foot of the
 * perpendicular from the user's position. A dot-product test decides whether that foot lies
 * between the segment ends. If it does, the result is the geodesic distance to the foot; otherwise
 * it is the distance to the nearer end. The two public overloads differ only in taking the user
 * position as Coordinates or as an android Location.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

public class RouteGeometry {

    // Line through the last segment: lat = slope * lng + intercept (both zero for a vertical line).
    private static double slope;
    private static double intercept;

    /**
     * Wylicza odległość punktu do odcinka w płaskim układzie
     */
    public static double pointToSegmentDistance(Coordinates routePoint1, Coordinates routePoint2, Coordinates userLocation) {
        // Must run first: the branches below read the static slope and intercept it just
        // overwrote.
        updateLine(routePoint1, routePoint2);

        Coordinates crossCoords = new Coordinates();
        // Vertical line: the foot keeps the segment's longitude and takes the user's latitude,
        // e.g. a segment at lng 10 and a user at lat 50.5 give (10, 50.5). Horizontal line: the
        // foot takes the user's longitude and the line's latitude.
        if (slope == 0 && intercept == 0) {
            crossCoords.setLongitude(routePoint1.getLongitude());
            crossCoords.setLatitude(userLocation.getLatitude());
        } else if (slope == 0) {
            crossCoords.setLongitude(userLocation.getLongitude());
            crossCoords.setLatitude(intercept);
        } else {
            crossCoords = perpendicularFoot(slope, intercept, userLocation);
        }

        // Dot product of the vectors from the foot to each end. It is negative only when the ends
        // lie on opposite sides of the foot. Example: segment (1,1)-(3,3) and user (3,1) give
        // slope 1, foot (2,2), and (-1)(1)+(-1)(1) = -2, so the foot is inside.
        double crossDiff = (routePoint1.getLongitude() - crossCoords.getLongitude()) * (routePoint2.getLongitude() - crossCoords.getLongitude())
                + (routePoint1.getLatitude() - crossCoords.getLatitude()) * (routePoint2.getLatitude() - crossCoords.getLatitude());
        double distance;
        if (crossDiff < 0) {
            // The cross point is inside the segment - distance is the length of the perpendicular to the point.
            distance = GeoUtils.distanceMetersCoords(userLocation, crossCoords);
        } else {
            // The cross point is ouside - get the distance to the segment ends.
            distance = GeoUtils.distanceMetersCoords(userLocation, routePoint1);
            double distance2 = GeoUtils.distanceMetersCoords(userLocation, routePoint2);
            // Written with a negation so that a tie, or a NaN first distance, selects the second
            // end.
            if (!(distance < distance2)) {
                distance = distance2;
            }
        }
        return distance;
    }

    /**
     * Same steps as the Coordinates overload, with the user position read from a Location and
     * distances taken with distanceMetersTo.
     */
    public static double pointToSegmentDistance(Coordinates routePoint1, Coordinates routePoint2, Location userLocation) {
        updateLine(routePoint1, routePoint2);

        Coordinates crossCoords = new Coordinates();
        if (slope == 0 && intercept == 0) {
            crossCoords.setLongitude(routePoint1.getLongitude());
            crossCoords.setLatitude(userLocation.getLatitude());
        } else if (slope == 0) {
            crossCoords.setLongitude(userLocation.getLongitude());
            crossCoords.setLatitude(intercept);
        } else {
            crossCoords = perpendicularFoot(slope, intercept, userLocation);
        }

        double crossDiff = (routePoint1.getLongitude() - crossCoords.getLongitude()) * (routePoint2.getLongitude() - crossCoords.getLongitude())
                + (routePoint1.getLatitude() - crossCoords.getLatitude()) * (routePoint2.getLatitude() - crossCoords.getLatitude());
        double distance;
        if (crossDiff < 0) {
            // The cross point is inside the segment - distance is the length of the perpendicular to the point.
            distance = GeoUtils.distanceMetersTo(userLocation, crossCoords);
        } else {
            // The cross point is ouside - get the distance to the segment ends.
            distance = GeoUtils.distanceMetersTo(userLocation, routePoint1);
            double distance2 = GeoUtils.distanceMetersTo(userLocation, routePoint2);
            if (!(distance < distance2)) {
                distance = distance2;
            }
        }
        return distance;
    }

    /**
     * Intersects the line lat = a*lng + b with its perpendicular through the point. For a = 1, b =
     * 0 and the point (3,1), the perpendicular is lat = -lng + 4, and the lines meet at (2,2).
     */
    private static Coordinates perpendicularFoot(double a, double b, Coordinates point) {
        Coordinates coords = new Coordinates();
        double slope;
        double intercept;

        // The callers only get here with a nonzero slope, since both zero-slope cases are handled
        // before the call, so this guard holds on those paths.
        if (a != 0) {
            slope = -1.0 / a;
            intercept = point.getLatitude() - (slope * point.getLongitude());
            coords.setLongitude((intercept - b) / (a - slope));
            coords.setLatitude(slope * coords.getLongitude() + intercept);
        }

        return coords;
    }

    private static Coordinates perpendicularFoot(double a, double b, Location point) {
        Coordinates coords = new Coordinates();
        double slope;
        double intercept;

        if (a != 0) {
            slope = -1.0 / a;
            intercept = point.getLatitude() - (slope * point.getLongitude());
            coords.setLongitude((intercept - b) / (a - slope));
            coords.setLatitude(slope * coords.getLongitude() + intercept);
        }

        return coords;
    }

    /**
     * Equal longitudes are checked before equal latitudes, so a segment that is a single point is
     * handled as vertical. Otherwise slope is the change in latitude over the change in longitude:
     * (1,1) to (3,3) gives slope 1 and intercept 0.
     */
    private static void updateLine(Coordinates point1, Coordinates point2) {
        if (point2.getLongitude() - point1.getLongitude() == 0) {
            // lng=c
            slope = 0;
            intercept = 0;
        } else if (point2.getLatitude() - point1.getLatitude() == 0) {
            // lat=b
            slope = 0;
            intercept = point1.getLatitude();
        } else {
            slope = (point2.getLatitude() - point1.getLatitude()) / (point2.getLongitude() - point1.getLongitude());
            intercept = point1.getLatitude() - slope * point1.getLongitude();
        }
    }

}
