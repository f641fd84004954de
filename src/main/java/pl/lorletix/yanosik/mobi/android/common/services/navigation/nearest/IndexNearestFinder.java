/*
 * Finds the route checkpoint closest to a location by checking the GeoUtils distance to every
 * checkpoint. The best index stays in currentIndex between calls, and reset sets it back to 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest;

import java.util.ConcurrentModificationException;

import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class IndexNearestFinder extends NearestFinder {
    private int currentIndex;


    @Override
    public void reset() {
        this.currentIndex = 0;
    }


    @Override
    protected int findIndex(Coordinates location) {
        // A missing route or location gives index 0 rather than an error.
        if (route == null || location == null) {
            return 0;
        }
        return findClosestIndex(location, false);
    }


    /**
     * Only a strictly smaller distance wins, so for distances 50, 20, 20 the result is 1. An empty
     * route returns the stored index. If the list changes during the scan, the exception is logged
     * and the best index found so far is returned.
     */
    private int findClosestIndex(Coordinates location, boolean searchBackwards) {
        double minDistance = Double.MAX_VALUE;
        try {
            synchronized (route) {
                int idx = 0;
                for (Checkpoint p : route) {
                    double distance = GeoUtils.distanceMeters(location,
                            p.getCoordinates());
                    if (distance < minDistance) {
                        minDistance = distance;
                        currentIndex = idx;
                    }
                    idx++;
                }
            }
        } catch (ConcurrentModificationException ex) {
            Logger.logException(ex);
        }
        return currentIndex;
    }
}
