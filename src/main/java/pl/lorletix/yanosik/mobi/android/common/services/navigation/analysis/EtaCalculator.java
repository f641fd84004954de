/*
 * Turns route progress into remaining distance and time for display. The target is the route's
 * last checkpoint, and each progress update subtracts the nearest point's cumulative distance and
 * time from the target's. The result is passed to the notifier only while the current RoadInfo
 * says the driver is on track. refresh() re-runs the same calculation on the last stored progress,
 * so a road-info change can redraw the estimate without a new position.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import android.location.Location;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviComponent;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class EtaCalculator extends NaviComponent {

    /**
     * Last checkpoint of the current route; its cumulative distance and time are the totals that
     * progress is subtracted from.
     */
    private Checkpoint target;

    private NearestResult progress;

    private RoadInfo roadInfo;

    private Location lastLocation;

    public EtaCalculator(NaviNotifier notifier) {
        super(notifier);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Reuses the stored progress, so nothing is shown until updateProgress has been called at
     * least once with a usable result.
     */
    public void refresh() {
        updateProgress(progress);
    }

    /**
     * A null or empty route is ignored and the previous target stays in place.
     */
    public void setRoute(List<Checkpoint> route) {
        if (route != null && route.size() != 0) {
            target = route.get(route.size() - 1);
            refresh();
        }
    }

    public void setRoadInfo(RoadInfo roadInfo) {
        this.roadInfo = roadInfo;
    }

    /**
     * The progress is stored before the guard, so a later refresh() can still use it once the road
     * info is back on track.
     */
    public void updateProgress(NearestResult progress1) {
        progress = progress1;

        // Nothing is shown while off route, near the destination or turning back, or before a
        // route and road info have been supplied.
        if (roadInfo != null && roadInfo.isOnTrack() && progress != null && progress.getPoint() != null && target != null) {
            int distance = distanceBetween(progress.getPoint(), target);
            if (distance == Integer.MAX_VALUE) {
                return;
            }

            // A negative gap means the nearest point lies past the target; it is shown as zero.
            if (distance < 0) {
                distance = 0;
            }

            Logger.logInfo(" distance: " + distance);

            // Divided by 1000 and rounded to the nearest whole number, e.g. 12345 becomes 12 and
            // 12500 becomes 13.
            distance = (int) Math.round(distance / 1000.0);

            // Extra figure passed along for display; it is 0 when the next-road text is absent or
            // cannot be parsed.
            int totalDistanceCheckpoint = parseDistanceText(progress.getPoint());

            int time = timeBetween(progress.getPoint(), target);
            if (time == Integer.MAX_VALUE) {
                return;
            }

            if (time < 0) {
                time = 0;
            }

            // Divided by 60, rounded, then split by 60: 5430 becomes 90.5, which rounds to 91 and
            // gives 1 hour 31 minutes.
            time = (int) Math.round(time / 60.0);

            int hours = time / 60;
            int minutes = time % 60;

            getNaviData().showTimeAndDistance(distance, hours, minutes, totalDistanceCheckpoint);
        }
    }

    /**
     * Both checkpoints carry cumulative values, so the difference is what remains.
     * Integer.MAX_VALUE for a null argument tells the caller to abort.
     */
    private int distanceBetween(Checkpoint actual, Checkpoint last) {
        if (actual != null && last != null) {
            Logger.logInfo(" - last: " + last.getDistance());
            Logger.logInfo(" - actu: " + actual.getDistance());
            return last.getDistance() - actual.getDistance();
        }
        return Integer.MAX_VALUE;
    }

    private int timeBetween(Checkpoint actual, Checkpoint last) {
        if (actual != null && last != null) {
            return last.getTime() - actual.getTime();
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Trims the next-road text, splits it on ';' and only accepts exactly two parts. The first run
     * of digits in the first part is parsed, so "350 m;Main" gives 350. Any exception, such as a
     * digit run too long for an int, is logged and 0 is returned.
     */
    private int parseDistanceText(Checkpoint location) {
        int metres = 0;
        try {
            if (location != null && location.getNaviInfo() != null && location.getNaviInfo().getNextRoad() != null) {
                String text = location.getNaviInfo().getNextRoad().trim();
                if (!text.equals("")) {
                    String[] splited = text.split(";");
                    if (splited.length == 2) {
                        String digits = splited[0];
                        Matcher matcher = Pattern.compile("[0-9]+").matcher(digits);
                        if (matcher.find()) {
                            metres = Integer.parseInt(matcher.group());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return metres;
    }

    public void setLocation(Location location) {
        lastLocation = location;
    }

}
