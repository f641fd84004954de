/*
 * Serializable holder for one track: distance and speed sum accumulated by TrackLocationListener,
 * the fix count, and start and stop times. TrackStatisticsService persists it, deriving average
 * speed as speedSum / speedCount.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import java.io.Serializable;

public class TrackStatistics implements Serializable {
    /**
     * Metres, as summed from Location.distanceTo.
     */
    private float distance;
    /**
     * Sum of Location.getSpeed values in m/s, not an average.
     */
    private float speedSum;
    /**
     * Number of fixes added to speedSum; the divisor for average speed.
     */
    private long speedCount;
    /**
     * Milliseconds from System.currentTimeMillis, set when the location service connects; timeStop
     * is set at each fix.
     */
    private long timeStart;
    private long timeStop;

    public TrackStatistics(){
        distance     = 0.f;
        speedSum     = 0.f;
        speedCount   = 0;
        timeStart    = 0;
        timeStop     = 0;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getSpeedSum() {
        return speedSum;
    }

    public void setSpeedSum(float speed) {
        this.speedSum = speed;
    }

    public long getSpeedCount() {
        return speedCount;
    }

    public void setSpeedCount(long speedCount) {
        this.speedCount = speedCount;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder().append("TrackStatistics [distance=")
                .append(distance).append(", speedSum=").append(speedSum).append(", speedCount=")
                .append(speedCount).append(", timeStart=").append(timeStart).append(", timeStop=")
                .append(timeStop).append("]");
        return builder.toString();
    }
}
