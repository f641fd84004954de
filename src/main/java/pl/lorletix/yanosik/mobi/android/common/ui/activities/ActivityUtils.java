/*
 * Applies per-activity settings read from PreferenceStore: which audio stream the volume keys
 * control, whether the screen stays on, lock-screen window flags, slide transitions and the
 * requested orientation. Every method is static and changes only the Activity passed in, so a
 * caller re-applies a setting by calling the method again after the preference changes.
 * applyWindowFlags calls applyScreenMode first, so the keep-screen-on state is set in the same
 * call as the keyguard flags.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.WindowManager;

import pl.lorletix.yanosik.mobi.android.common.services.sound.BluetoothUtils;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenDimMode;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.AnimRes;

public class ActivityUtils {

    /**
     * Volume keys follow stream 6 whenever SCO is active, ignoring the stored preference;
     * otherwise the stored int is passed unchanged as the stream type.
     */
    public static void applyVolumeControl(final Activity activity) {
        if (BluetoothUtils.isScoActive()) {
            // 6 is the Bluetooth SCO audio stream
            activity.setVolumeControlStream(6);
        } else {
            activity.setVolumeControlStream(PreferenceStore.getInt(PreferenceKey.SOUND_STREAM_AUDIO_CHANNEL));
        }
    }

    public static void applyWindowFlags(final Activity activity) {
        applyScreenMode(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    public static void applyScreenMode(final Activity activity) {
        // Only NORMAL keeps the screen on; every other dim mode clears the flag, so switching away
        // from NORMAL and re-applying turns it off.
        final ScreenDimMode screenDimMode = ScreenDimMode.fromValue(PreferenceStore.getInt(PreferenceKey.SCREEN_MODE));
        if (screenDimMode == ScreenDimMode.NORMAL) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * overridePendingTransition only affects the transition started just before it, so this must
     * be called right after startActivity or finish.
     */
    public static void transitionSlideInRight(final Activity activity) {
        activity.overridePendingTransition(AnimRes.slide_in_right, AnimRes.slide_out_left);
    }

    public static void transitionSlideInLeft(final Activity activity) {
        activity.overridePendingTransition(AnimRes.slide_in_left, AnimRes.slide_out_right);
    }

    @SuppressLint("InlinedApi")
    public static void applyOrientation(final Activity activity) {
        final ScreenOrientation screenOrientation = ScreenOrientation.fromValue(PreferenceStore.getInt(PreferenceKey.APP_ORIENTATION_TYPE));
        // Any value other than PORTRAIT or LANDSCAPE keeps this default, leaving the device free
        // to rotate.
        int activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;

        // The SENSOR_PORTRAIT and SENSOR_LANDSCAPE constants exist only from API 9, hence the
        // fixed constants on API 8 and older; for PORTRAIT, API 8 gets SCREEN_ORIENTATION_PORTRAIT
        // while API 21 gets SENSOR_PORTRAIT, which also allows upside-down portrait.
        boolean isOlderVersion = Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO;

        if (isOlderVersion) {
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (screenOrientation == ScreenOrientation.LANDSCAPE) {
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        } else {
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            } else if (screenOrientation == ScreenOrientation.LANDSCAPE) {
                activityInfoOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
        }

        activity.setRequestedOrientation(activityInfoOrientation);
    }
}
