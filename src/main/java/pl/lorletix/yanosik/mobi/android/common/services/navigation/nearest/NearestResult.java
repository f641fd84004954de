/*
 * Mutable record of the best match so far: the nearest segment, its distance, the checkpoint tied
 * to it, and the route index used for the search. The distance starts at Integer.MAX_VALUE so that
 * any measured segment replaces it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class NearestResult {
    private int                              index;
    private int                              distance           = Integer.MAX_VALUE;
    private Coordinates                      segmentStart;
    private Coordinates                      segmentEnd;
    private int                              scratch            = 0;
    private Checkpoint                       point;


    @Override
    public String toString() {
        return String.format("Nearest: distance: %s, index: %s | %s, %s | %s",
                                distance, index, segmentStart.toString(),
                                segmentEnd.toString(), point.getId());
    }


    public void setSegmentStart(Coordinates segmentStart) {
        this.segmentStart = segmentStart;
    }


    public void setSegmentEnd(Coordinates segmentEnd) {
        this.segmentEnd = segmentEnd;
    }


    public Checkpoint getPoint() {
        return point;
    }


    public void setPoint(Checkpoint point) {
        this.point = point;
    }


    public int getDistance() {
        return distance;
    }


    public void setDistance(int distance) {
        this.distance = distance;
    }


    /**
     * Restores only the distance sentinel; index, point and the segment ends keep their values
     * until a closer segment overwrites them.
     */
    public void reset() {
        distance = Integer.MAX_VALUE;
        scratch = 0;
    }


    public int getIndex() {
        return index;
    }


    public void setIndex(int index) {
        this.index = index;
    }
}
