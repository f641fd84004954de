/*
 * Started by TrackAlarms, each start collects pending samples from TrackMemory and hands them to
 * TrackSender. The outcome callbacks then pick the next alarm: ten seconds while stored samples
 * remain, and the long configured delay when none remain or after a failure. A location listener
 * is registered on LocationService once the bind made in onCreate completes. handleLocation turns
 * a location into a sample when enough time and distance have passed since the last sample, and
 * separately into a statistics location under its own interval. memory and sender exist only when
 * onCreate ran without a shutdown.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.location.CellTowerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.BtsInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackService extends Service implements TrackListener {

    /**
     * Set by LocationConnection when the bind completes; it is null before that and after
     * onDestroy.
     */
    LocationService locationService = null;
    /**
     * Lets the first start after creation process LocationServiceControl.lastLocation without
     * waiting for an update.
     */
    private boolean firstStart = true;
    private TrackMemory memory;
    private TrackSender sender;
    private List<Location> pendingLocations = new ArrayList<Location>(5);
    /**
     * Last location saved for statistics; it gates shouldSaveLocation.
     */
    private Location lastLocation;
    private long lastLocationTime;
    /**
     * Position and time of the last sample. Both are reset after a send, so the next location
     * becomes a sample at once.
     */
    private Coordinates lastCoordinates;
    private long lastSampleTime;

    private ServiceConnection locationConnection = new LocationConnection(this);

    LocationListener2 locationListener = new LocationTrackListener(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // During application shutdown the service stops itself without creating memory or sender,
        // which onDestroy tolerates.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            memory = new TrackMemory(this);
            sender = new TrackSender(this, this);
            bindService(new Intent(YanosikApplication.getAppContext(), LocationService.class), locationConnection, Context.BIND_AUTO_CREATE);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // locationService is set only by a completed bind, so without one the listener removal and
        // the unbind are skipped.
        if (locationService != null) {
            locationService.removeListener(locationListener);
            try {
                unbindService(locationConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService = null;
        }

        // memory and sender are null when onCreate stopped early, and catching
        // NullPointerException covers that case.
        try {
            memory.release();
            sender.stopSending();
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            // A start carrying the extra tr_de_s only clears stored samples and sends nothing.
            if (intent != null && intent.getExtras() != null && intent.hasExtra("tr_de_s")) {
                Logger.logInfo("usługa nieaktywna usunięcie próbek z bazy");
                memory.clearSamples();
            } else {
                // Only on the first start, and only when the location status is ACTIVE, the last
                // known location is processed at once.
                if (firstStart && LocationServiceControl.status == LocationStatus.ACTIVE) {
                    handleLocation(LocationServiceControl.lastLocation);
                    firstStart = false;
                }
                Logger.logInfo("TrackService - onStartCommand");
                List<GpsPosition> samples = memory.getSamples();
                // Null (a database error) or an empty list means nothing to send, so another start
                // is scheduled in ten seconds.
                if (samples != null && samples.size() > 0) {
                    sender.sendSamples(samples);
                    // Clearing these makes shouldSendSample accept the next location regardless of
                    // time and distance.
                    lastCoordinates = null;
                    lastSampleTime = 0;
                } else {
                    TrackAlarms.startSendAlarm();
                }
            }
        }
        // Not sticky, so a killed service is not recreated by the system and restarting it is left
        // to the alarms.
        return START_NOT_STICKY;
    }

    //Przetwarzanie nowej lokalizacji
    void handleLocation(Location location) {
        if (location != null) {
            // The sample and statistics checks are independent, so one location can feed either,
            // both or neither.
            if (shouldSendSample(location)) {
                saveSample(location);
            }
            if (shouldSaveLocation(location)) {
                saveLocation(location);
            }
        }
    }

    //Sprawdza czy wyliczać statystyki dla lokalizacji
    private boolean shouldSaveLocation(Location location) {
        // The first location is always saved; later ones need both the interval and the distance
        // to be met.
        return lastLocation == null || lastLocationTime == 0 || (isTimeElapsed(location) && isDistanceEnough(location));
    }

    //Sprawdza czy od poprzedniej lokalizacji upłynął wymagany czas
    private boolean isTimeElapsed(Location location) {
        // This null check also guards isDistanceEnough, which runs only after this returns true.
        return AppRegistry.getServerUrls() != null
                && location.getTime() - lastLocationTime >= AppRegistry.getServerUrls().getLocationInterval();
    }

    //Sprawdza czy od poprzedniej lokalizacji pokonano odpowiednią odległość
    private boolean isDistanceEnough(Location location) {
        return GeoUtils.distanceMetersBetween(location, lastLocation) >= AppRegistry.getServerUrls().getMinDistance();
    }


    //Zapisuje lokalizację do pamięci
    private void saveLocation(Location location) {
        // A copy, so later changes to the caller's Location object do not alter lastLocation.
        lastLocation = new Location(location);
        lastLocationTime = location.getTime();
        memory.storeLocation(lastLocation);
    }

    //Zapisuje próbkę do pamięci
    //lastSampleTime, lastCoordinates ustawiane po zapisie próbki
    private void saveSample(Location location) {
        lastCoordinates = new Coordinates(location);
        lastSampleTime = location.getTime();
        GpsPosition sample = new GpsPosition(location);
        // The cell values are the CellTowerInfo fields as they are at save time.
        BtsInfo info = new BtsInfo();
        info.setCellId(CellTowerInfo.cellId);
        info.setLocationAreaCode(CellTowerInfo.locationAreaCode);
        info.setSignalStrength(CellTowerInfo.signalStrength);
        sample.setBtsInfo(info);
        memory.addSample(sample);
    }

    //Określa czy ma być wysłana próbka
    private boolean shouldSendSample(Location location) {
        boolean result = true;
        // No previous sample means accept. With an interval of 5000 and a minimum distance of 50,
        // a location 3000 ms after the last sample is skipped, while one 6000 ms later and 80 away
        // is kept.
        if (lastCoordinates != null && lastSampleTime != 0) {
            long timeElapsed = location.getTime() - lastSampleTime;
            // Próbka jest pomijana bez konfiguracji, przy zbyt krótkim czasie lub zbyt małej odległości
            if (AppRegistry.getServerUrls() == null
                    || (timeElapsed < AppRegistry.getServerUrls().getSampleInterval())
                    || ((GeoUtils.distanceMetersTo(location, lastCoordinates)) < AppRegistry.getServerUrls().getMinDistance()))  {
                result = false;
            }
        }
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no interface; the service is driven only by start commands.
        return null;
    }

    @Override
    public void onSendSuccess(List<GpsPosition> samples) {
        // Deletes the sent rows when they came from the database. The next start is then in ten
        // seconds if rows remain, and after the long delay otherwise.
        memory.removeSamples(samples);
        if (memory.getSampleCount() > 0) {
            TrackAlarms.startSendAlarm();
        } else {
            TrackAlarms.startLongAlarm();
        }
    }

    @Override
    public void onSendFail(List<GpsPosition> samples) {
        // With storage disabled or no configuration loaded, the failed batch is dropped. With storage enabled, it is written
        // only when the database is empty, because a non-empty database means the batch was loaded
        // from it.
        if (AppRegistry.getServerUrls() == null || !AppRegistry.getServerUrls().isSampleStorageEnabled()) {
            memory.removeSamples(samples);
        } else {
            if (memory.getSampleCount() == 0) {
                memory.saveSamples(samples);
            }
        }
        // A failed send always waits the long delay before the next attempt, and this also clears
        // the sending flag.
        TrackAlarms.startLongAlarm();
    }

    @Override
    public void onSendInactive() {
        Logger.logInfo("onSendInactive - usuniecie probek");
        // Inactive tracking discards every stored sample, and no alarm is scheduled here.
        memory.clearSamples();
    }

    @Override
    public void onStopRequested() {
        // Reached from SenderNetworkListener.onComplete; onDestroy then unbinds and stops sending.
        stopSelf();
    }
}
