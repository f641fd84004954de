/*
 * Static grid arithmetic. A step per variant gives a whole-cell index by truncating division.
 * Within a 0.25-degree block each axis has an offset counted in 0.025 steps, 0 to 9 for
 * non-negative input, and the two offsets combine into the key x + 10 * y. getLonFromCell and
 * getLatFromCell turn an index and a key back into a corner coordinate.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class TileMath {

    public static double getLonStep(int routeVariant) {
        double step;

        switch (routeVariant) {
            case 1:
                step = 16.0D;
                break;
            case 2:
                step = 2.0D;
                break;
            default:
                step = 0.25D;
                break;
        }

        return step;
    }

    public static double getLatStep(int routeVariant) {
        double step;

        switch (routeVariant) {
            case 1:
                step = 16.0D;
                break;
            case 2:
                step = 2.0D;
                break;
            default:
                step = 0.025D;
                break;
        }

        return step;
    }

    public static double getEpsilon(int routeVariant){
        double value;

        switch (routeVariant) {
            case 1:
                value = 0.001D;
                break;
            case 2:
                value = 0.001D;
                break;
            default:
                value = 0.00001D;
                break;
        }

        return value;
    }

    public static int getLonCellIndex(double lon, int routeVariant) {
        double step = TileMath.getLonStep(routeVariant);

        return (int) (lon / step);
    }

    public static int getLatCellIndex(double lat, int routeVariant) {
        double step = TileMath.getLonStep(routeVariant);

        return (int) (lat / step);
    }

    /**
     * Fractional part in 0.025 units: 17.56 / 0.025 is about 702.4, giving about 0.4.
     */
    public static double getLonFraction(double lon) {
        return (lon / 0.025D) - (int)(lon / 0.025D);
    }

    public static double getLatFraction(double lat) {
        return (lat / 0.025D) - (int)(lat / 0.025D);
    }

    /**
     * Java % and the int cast keep the sign, so negative input gives offsets from -9 to 0. For
     * example, 17.56 % 0.25 is about 0.06, which over 0.025 is about 2.4, so the result is 2.
     */
    public static int getLonOffset(double lon){
        return (int) ((lon % 0.25D) / 0.025D);
    }

    public static int getLatOffset(double lat){
        return (int) ((lat % 0.25D) / 0.025D);
    }

    /**
     * Longitude 17.56 (offset 2) and latitude 52.31 (offset 2) give 2 + 20 = 22.
     */
    public static int getCellKey(Coordinates coordinates){
        int xOffset = TileMath.getLonOffset(coordinates.getLongitude());
        int yOffset = TileMath.getLatOffset(coordinates.getLatitude());

        return xOffset + (yOffset * 10);
    }

    public static int getCellKeyAt(double lat, double lon){
        int xOffset = TileMath.getLonOffset(lon);
        int yOffset = TileMath.getLatOffset(lat);

        return xOffset + (yOffset * 10);
    }

    /**
     * For a variant other than 1 or 2 the step is 0.25, so cell 70 with key 22 gives 17.5 + 0.05 =
     * 17.55, the western edge of the sub-cell that holds 17.56.
     */
    public static double getLonFromCell(int cellLon, int cellKey, int routeVariant){
        int xOffset = cellKey % 10;

        double step = TileMath.getLonStep(routeVariant);

        return (cellLon * step) + (xOffset * 0.025D);
    }

    public static double getLatFromCell(int cellLat, int cellKey, int routeVariant){
        int yOffset = cellKey / 10;

        double step = TileMath.getLonStep(routeVariant);

        return (cellLat * step) + (yOffset * 0.025D);
    }
}
