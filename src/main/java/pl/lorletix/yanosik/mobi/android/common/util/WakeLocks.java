/*
 * Holds three static wake locks. The dim lock's type follows the SCREEN_MODE preference, and two
 * bright locks wake the screen for POI and navigation events when their preferences allow it.
 * Releasing the dim lock also releases the POI lock.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Wakelock's helper class for controlling app while screen is off.
 */
public class WakeLocks {
    private static PowerManager.WakeLock normalWakeLock;
    private static PowerManager.WakeLock screenOnPoiWakeLock;
    private static PowerManager.WakeLock screenOnNaviWakeLock;

    public static void acquireDimLock() {
        PowerManager powerManager = (PowerManager) YanosikApplication.getAppContext().getSystemService(Context.POWER_SERVICE);

        // FULL_DIM requests level 1; every other mode requests SCREEN_DIM_WAKE_LOCK.
        if (ScreenDimMode.fromValue(PreferenceStore.getInt(PreferenceKey.SCREEN_MODE)) == ScreenDimMode.FULL_DIM) {
            normalWakeLock = powerManager.newWakeLock(1, "yanosik");
        } else {
            normalWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "yanosik");
        }

        // The stored reference is replaced without releasing an earlier lock, so a held lock
        // should be released first, as refreshDimLock does.
        normalWakeLock.acquire();
    }

    public static void refreshDimLock() {
        releaseDimLock();
        acquireDimLock();
    }

    public static void releaseDimLock() {
        // The isHeld check keeps release from running on a lock that was never acquired or is
        // already released.
        if (normalWakeLock != null && normalWakeLock.isHeld()) {
            normalWakeLock.release();
        }
        releaseScreenOnPoi();
    }

    public static void acquireScreenOnPoi() {
        if (PreferenceStore.getBoolean(PreferenceKey.SCREEN_PART_DIM_SHINE_POI)) {
            PowerManager powerManager = (PowerManager) YanosikApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
            // userActivity resets the inactivity timer before the previous POI lock is dropped and
            // a fresh one is acquired, so repeated calls hold only one lock.
            powerManager.userActivity(SystemClock.uptimeMillis(), false);
            releaseScreenOnPoi();
            screenOnPoiWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "yanosik_screen_on");
            screenOnPoiWakeLock.acquire();
        }
    }

    public static void releaseScreenOnPoi() {
        if (screenOnPoiWakeLock != null && screenOnPoiWakeLock.isHeld()) {
            screenOnPoiWakeLock.release();
        }
        screenOnPoiWakeLock = null;
    }

    public static void acquireScreenOnNavi() {
        if (PreferenceStore.getBoolean(PreferenceKey.SCREEN_PART_DIM_SHINE_NAVI)) {
            PowerManager powerManager = (PowerManager) YanosikApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
            powerManager.userActivity(SystemClock.uptimeMillis(), false);
            if (screenOnNaviWakeLock == null) {
                screenOnNaviWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "yanosik_screen_on");
                // Not reference counted, so many acquire calls are undone by one release; the
                // instance is reused until releaseScreenOnNavi clears it.
                screenOnNaviWakeLock.setReferenceCounted(false);
            }
            screenOnNaviWakeLock.acquire();
        }
    }

    public static void releaseScreenOnNavi() {
        if (screenOnNaviWakeLock != null && screenOnNaviWakeLock.isHeld()) {
            screenOnNaviWakeLock.release();
        }
        screenOnNaviWakeLock = null;
    }
}
