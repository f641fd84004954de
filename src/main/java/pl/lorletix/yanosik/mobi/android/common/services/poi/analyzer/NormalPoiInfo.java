/*
 * Tracks one POI being announced, driving sound cues and a countdown from successive location
 * fixes. The constructor plays the opening announcement unless the POI is an autostop, which
 * starts later within 2 km, or a section end. Each analyze call refreshes the shared InformStatus,
 * plays the close-range cue, updates the passed/ahead counters and feeds a PoiReporter. Passing
 * the POI starts a NormalPoiTimer; when it finishes, or when the driver moves too far away, close
 * notifies the PoiCloseListener and resets state through finish.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import android.location.Location;

import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformState;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiReporter;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiSoundPlayer;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceBucket;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;
import pl.lorletix.yanosik.mobi.android.resources.Sounds;

public class NormalPoiInfo {

    private PoiCloseListener listener;
    /**
     * Counts consecutive fixes with the POI passed behind at speed; two in a row start the
     * countdown.
     */
    private int speedCount;
    /**
     * Counts consecutive fixes with the POI ahead; two in a row cancel the countdown.
     */
    private int straightCount;

    private Countdown timer;
    /**
     * Seconds left on the countdown, written by NormalPoiTimer on each tick; it is -1 while no
     * countdown runs and is copied into info on every analyze.
     */
    int remainingSeconds = -1;
    /**
     * Makes the autostop opening announcement play only once, at the first fix within 2 km.
     */
    private boolean autostopHandled;

    private Poi poi;

    private PoiReporter routeTracker;
    /**
     * Whether the 100 m cue has already played; startPoi clears it.
     */
    private boolean informed;
    private InformStatus info;

    public NormalPoiInfo(PoiCloseListener listener, Poi poi) {
        this.poi = poi;
        this.listener = listener;
        this.info = new InformStatus(poi);

        if (!poi.getPoiType2().equals(PoiType.AUTOSTOPPOI) && !poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
            startPoi(poi);
        }
    }

    /**
     * Liczymy odleglosc i namierzamy kat. Informowanie sie zaczyna sie
     * w sposob automatyczny.
     */
    public InformStatus analyze(Location location) {
        // The state goes back to INFORMING on every call, even after finish set END_INFORM.
        info.setState(InformState.INFORMING);

        final int currentDistance = GeoUtils.distanceMetersTo(location, poi.getCoordinates());
        final int currentBearing = GeoUtils.relativeBearing(location, poi.getCoordinates());

        // The accurate flag is only ever set here, never cleared, once any fix lands within 350 m.
        if (currentDistance <= 350) {
            info.setAccurate(true);
        }

        info.setSecToFinish(remainingSeconds);
        info.setDistance(currentDistance);
        info.setCourse(currentBearing);

        if (poi.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
            if (currentDistance <= 2000 && !autostopHandled) {
                startPoi(poi);
                autostopHandled = true;
            }
        }

        informWithin(currentDistance);

        // Section start and end POIs never start or stop the countdown; a section end closes
        // through informWithin instead.
        if (!poi.getPoiType2().equals(PoiType.SECTION_POI_START) && !poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
            updateCounters(location, currentBearing, currentDistance);
        }

        // The first fix starts collection at this location and later fixes finish it with the
        // current distance; finish nulls routeTracker, so the next call starts a fresh collection.
        if (routeTracker == null) {
            routeTracker = new PoiReporter();
            routeTracker.collectPoi(location, poi);
        } else {
            routeTracker.finishCollection(location, currentDistance);
        }

        return info;
    }

    /**
     * Zamyka POI po oddaleniu sie, a po minieciu go uruchamia odliczanie.
     */
    private void updateCounters(Location location, int currentBearing, int currentDistance) {
        if (poi.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
            boolean close = false;
            if (currentDistance < 300) {
                close = true;
            }

            // Autostops close beyond 10 km, and start the 10 s countdown between 100 and 300 m
            // with the POI behind, with no speed requirement.
            if (currentDistance > 10000) {
                close();
            } else if (close && currentBearing > 90 && currentBearing < 270  && currentDistance>100) {
                startTimer();
                speedCount = 0;
            }
        } else {

            if (currentDistance > 2_000) {
                close();
                return;
            }

            // Bearings strictly between 90 and 270 degrees count as passed; a fix behind but
            // within 100 m, or slower than the threshold, falls to the last branch and resets both
            // counters.
            if (location.getSpeed() >= SpeedUnits.kmhToMs(10) && currentBearing > 90 && currentBearing < 270 && currentDistance>100) {
                speedCount++;
                if (speedCount >= 2) {
                    startTimer();
                    speedCount = 0;
                }

                straightCount = 0;

            } else if (currentBearing >= 0 && currentBearing <= 90 || currentBearing >= 270 && currentBearing <= 360) {
                straightCount++;

                if (straightCount >= 2) {
                    stopTimer();
                    straightCount = 0;
                }

                speedCount = 0;
            } else {
                speedCount = 0;
                straightCount = 0;
            }
        }
    }

    private void startPoi(Poi poi) {
        informed = false;
        PoiSoundPlayer.playBeep();
        PoiSoundPlayer.playPoiAlert(poi);

        // For Lithuanian an extra sound plays before the distance label.
        if (LanguageManager.getLanguage2().equals("lt")) {
            PoiSoundPlayer.playSoundResource(Sounds.in);
        }

        // The label comes from the distance stored on the POI, not from a freshly measured one.
        PoiSoundPlayer.playSoundResource(DistanceBucket.getDistanceLabelId(poi.getDistance2()));
        PoiSoundPlayer.playSpeedLimit(poi.getSpeedLimit2());
    }

    private void informWithin(int distance) {
        // The cue plays once per startPoi; a section end also closes the POI here.
        if (distance <= 100 && !informed) {
            informed = true;

            if (poi.getPoiType2().equals(PoiType.SECTION_POI_START)) {
                PoiSoundPlayer.playSoundResource(Sounds.section_speed_camera_start);
            } else if (poi.getPoiType2().equals(PoiType.SECTION_POI_END)) {
                PoiSoundPlayer.playSoundResource(Sounds.section_speed_camera_finish);
                close();
            } else {
                PoiSoundPlayer.playDoubleBeep();
            }
        }
    }

    public void finish() {
        info.setState(InformState.END_INFORM);
        stopTimer();
        routeTracker = null;
        speedCount = 0;
        straightCount = 0;
    }

    /**
     * This is reached from updateCounters, informWithin and the timer, and it notifies the
     * listener before resetting state.
     */
    final void close() {
        Logger.logInfo("NormalPoiInfo - close");
        listener.onPoiClosed(poi);
        finish();
    }

    private void startTimer() {
        // Autostops count down 10 s and all other types 30 s, ticking every second; a running
        // timer is left alone, so repeated passes do not restart it.
        final int time = poi.getPoiType2().equals(PoiType.AUTOSTOPPOI) ? 10 : 30;

        if (timer == null) {
            timer = new NormalPoiTimer(this, TimeUnit.SECONDS.toMillis(time), TimeUnit.SECONDS.toMillis(1));
            timer.start();
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // remainingSeconds goes back to -1 only when a countdown was running.
            remainingSeconds = -1;
            timer.stop();
            timer = null;
        }
    }

    public Poi getPoi() {
        return poi;
    }

    public InformStatus getInfo() {
        return info;
    }
}
