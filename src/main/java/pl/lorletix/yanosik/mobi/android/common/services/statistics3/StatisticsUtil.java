package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import android.location.Location;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class StatisticsUtil {
    /**
     * Sums distances between consecutive locations, skipping segments that fail the gap and speed
     * checks. Empty or single-element lists give 0. Result is metres divided by 1000 and rounded,
     * e.g. 12499 m gives 12, 12500 m gives 13.
     */
    public static double calculateDistance(List<Location> locations) {
        int i = 0;
        double totalDistance = 0;

        for (i = 0; i < locations.size() - 1; ++i) {
            Location l1 = locations.get(i);
            Location l2 = locations.get(i + 1);

            double distance = GeoUtils.distanceMetersBetween(l1, l2);
            long timeDiff = (l2.getTime() - l1.getTime());
            double speed = distance / timeDiff * 3.6;

            Logger.logInfo(String.format("StatisticsUtil distance: %.2f speed: %.2f timeDiff: %d timestamp: %d", distance, speed, timeDiff, l1.getTime()));

            // skip segments with too long a gap or an implausible speed
            if (timeDiff <= 60 && !(speed > 250)) {
                totalDistance += distance;
            }
        }

        return Math.round(totalDistance / 1000);
    }
}
