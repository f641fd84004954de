/*
 * Converts speeds between m/s and km/h, rounding to the nearest whole number, and sorts a speed
 * into levels 0 to 6.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

/**
 * Utility class containing methods for conversion between values of different units of speed.
 */
public class SpeedUnits {
    public static int msToKmh(final float speedMs) {
        return Math.round(speedMs * 3.6f);
    }

    public static int kmhToMs(final float speedKmh) {
        return Math.round(speedKmh / 3.6f);
    }

    /**
     * Thresholds are strict, so exactly 90 km/h is level 5; e.g. 10 m/s becomes 36 km/h, which is
     * level 3.
     */
    public static int getSpeedLevel(final float speedMs) {
        final int aktualnySpeedKmh = msToKmh(speedMs);
        return aktualnySpeedKmh > 90
            ? 6
            : aktualnySpeedKmh > 70
            ? 5
            : aktualnySpeedKmh > 55
            ? 4
            : aktualnySpeedKmh > 30
            ? 3
            : aktualnySpeedKmh > 20
            ? 2
            : aktualnySpeedKmh > 10
            ? 1
            : 0;
    }
}
