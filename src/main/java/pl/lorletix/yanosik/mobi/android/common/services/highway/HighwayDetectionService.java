/*
 * Tracks whether the device is driving on one of the known highways, and reports entry, exit, jams
 * and an off state as local broadcasts on a single action. onCreate binds to the location service
 * through HighwayConnection, which registers HighwayLocationAdapter; each non-null fix then
 * reaches checkLocation. That method tests the fix against every definition's bounding box and
 * polygon and steps a small state machine held in the fields. Timestamps debounce entry (15 s),
 * exit (10 s) and jams (7 s), and inHighway and jamReported stop repeated broadcasts. Receivers
 * tell events apart by the "type" extra and the highway by its class simple name.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class HighwayDetectionService extends Service {

    private List<HighwayDefinition> highways;
    /**
     * Last highway whose bounding box held a fix; it names the out broadcast when a later fix
     * falls outside every box.
     */
    private HighwayDefinition currentHighway = null;
    private boolean inHighway = false;
    private boolean jamReported = false;
    /**
     * Zero means the timer is idle; each is set on the first qualifying fix and put back to zero
     * when its condition breaks or it fires.
     */
    private long highwayEntryTime = 0, highwayExitTime = 0, jamStartTime = 0;
    /**
     * Time of the previous fix seen while off the highway; it starts at 0, so the first such fix
     * always triggers an off broadcast.
     */
    private long lastCheckTime = 0;
    /**
     * Set by HighwayConnection once bound; it stays null until then, and onDestroy uses that to
     * skip unregistering and unbinding.
     */
    LocationService locationService;
    private ServiceConnection connection = new HighwayConnection(this);
    LocationListener2 locationListener = new HighwayLocationAdapter(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // During app shutdown the service stops at once, without binding or loading highways.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class),
                    connection, Context.BIND_AUTO_CREATE);
            loadHighways();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is unbound only if the binding completed; an IllegalArgumentException from
        // unbindService is logged rather than thrown.
        if (locationService != null) {
            locationService.removeListener(locationListener);
            try {
                unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends an initial off broadcast, then builds a fresh definition for every HighwayType except
     * HTH.
     */
    private void loadHighways() {
        broadcastHighwayOff();
        highways = new ArrayList<>();
        for (HighwayType highwayType : HighwayType.values()) {
            if (highwayType.equals(HighwayType.HTH)) {
                continue;
            }
            highways.add(highwayType.createHighway());
        }
    }

    /**
     * Runs for every fix. The loop does not stop at the first match, so where boxes overlap, later
     * definitions also update the shared timers and currentHighway.
     */
    void checkLocation(final Location l) {
        boolean atLeastInHighway = false;
        Coordinates c = new Coordinates(l);

        for (final HighwayDefinition highway : highways) {
            // The bounding box acts as a cheap filter before the polygon test.
            if (highway.getBoundingBox().contains(c)) {
                Logger.logInfo("HighwayDetectionService - in bounxing box");
                atLeastInHighway = true;
                currentHighway = highway;
                if (Polygon.isCoordinatesInPolygon(highway.getPolygon(), c)) {
                    Logger.logInfo("HighwayDetectionService - in highway polygon / pikietaz: " + highway.getKM(c));
                    // too slow to count as entering the highway
                    if (l.getSpeed() < 13.88F && !inHighway) {
                        continue;
                    }
                    // Being back inside the polygon cancels any exit countdown.
                    highwayExitTime = 0;
                    // slow driving outside rest areas and junctions counts as a jam
                    if (l.getSpeed() < 5.5555553F && !highway.isInMPO(c) && !highway.isInJunction(c) && !highway.isInMOP(c)) {
                        if (jamStartTime == 0) {
                            jamStartTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - jamStartTime > 7000) {
                            Logger.logInfo("HighwayDetectionService JAM");
                            if (!jamReported) {
                                broadcastJam(highway.getClass().getSimpleName(), highway.getKM(c));
                                jamReported = true;
                            }
                        }
                    } else {
                        jamStartTime = 0;
                        jamReported = false;
                    }

                    // A fix at or below 15 m/s (54 km/h) inside a junction before entry does not
                    // start the entry timer, but it does not reset one that is already running.
                    if (!inHighway && Float.compare(l.getSpeed(), 15.0F) <= 0 && highway.isInJunction(c)) {
                        Logger.logInfo("HighwayDetectionService - in highway junction");
                    } else if (!inHighway) {
                        // Example: the first qualifying fix at t=0 starts the timer, and the first
                        // one after t=15 s sets inHighway and broadcasts in.
                        if (highwayEntryTime == 0) {
                            highwayEntryTime = System.currentTimeMillis();
                        }
                        if (System.currentTimeMillis() - highwayEntryTime > 15000) {
                            inHighway = true;
                            highwayEntryTime = 0;
                            broadcastHighwayIn(highway.getClass().getSimpleName());
                            Logger.logInfo("HighwayDetectionService - IN");
                        }
                    }
                } else {
                    // Inside the box but outside the polygon: any pending entry is cancelled, and
                    // an exit countdown starts if already on the highway.
                    highwayEntryTime = 0;
                    if (inHighway) {
                        if (highwayExitTime == 0) {
                            highwayExitTime = System.currentTimeMillis();
                        }
                        final long timeDiff = System.currentTimeMillis() - highwayExitTime;
                        Logger.logInfo("HighwayDetectionService - out timeDiff: " + timeDiff);
                        // Leaving takes more than 10 s spent continuously outside the polygon; any
                        // fix back inside resets the countdown at the top of the polygon branch.
                        if (timeDiff > 10000) {
                            inHighway = false;
                            highwayExitTime = 0;
                            broadcastHighwayOut(highway.getClass().getSimpleName());
                            Logger.logInfo("HighwayDetectionService - OUT");
                        }
                    }
                }

            }
        }

        // No bounding box held the fix, so the highway is left at once, without the 10 s delay.
        if (!atLeastInHighway && inHighway) {
            inHighway = false;
            highwayExitTime = 0;
            if (currentHighway != null) {
                broadcastHighwayOut(currentHighway.getClass().getSimpleName());
            }
            Logger.logInfo("HighwayDetectionService - OUT");

        }

        // highway off check
        if (!inHighway) {
            // An off broadcast goes out only when more than 60 s passed since the previous
            // off-highway fix. Regular fixes keep refreshing lastCheckTime, so they do not repeat
            // it.
            if (System.currentTimeMillis() - lastCheckTime > 60000) {
                broadcastHighwayOff();
            }
            lastCheckTime = System.currentTimeMillis();
        }

    }

    /**
     * All four broadcasts share one action and go through LocalBroadcastManager, so only receivers
     * inside this app process get them.
     */
    public void broadcastHighwayIn(String type) {
        Intent i = new Intent("pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
        i.putExtra("type", "highway_in");
        i.putExtra("name", type);
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(i);
    }

    public void broadcastHighwayOut(String type) {
        Intent i = new Intent("pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
        i.putExtra("type", "highway_out");
        i.putExtra("name", type);
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(i);
    }

    /**
     * pikietaz carries the getKM value of the fix that triggered the jam.
     */
    public void broadcastJam(String type, int pikietaz) {
        Intent i = new Intent("pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
        i.putExtra("type", "highway_jam");
        i.putExtra("name", type);
        i.putExtra("pikietaz", pikietaz);
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(i);
    }

    public void broadcastHighwayOff() {
        Intent i = new Intent("pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
        i.putExtra("type", "highway_off");
        i.putExtra("name", "");
        LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(i);
    }


}
