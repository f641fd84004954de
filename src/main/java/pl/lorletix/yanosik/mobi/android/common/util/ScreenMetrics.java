/*
 * Caches screen width, height and density in static fields. These keep defaults of 480x800 at 160
 * dpi until init runs once with an Activity, and later calls to init are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Utility class that calculates metrics of aktualny screen.
 */
public class ScreenMetrics {
    private static int width = 480;
    private static int height = 800;
    private static int densityDpi = 160;
    private static boolean initialized = false;

    public static void init(Activity activity) {
        if (initialized) {
            return;
        }

        initialized = true;

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // In landscape the reported axes are swapped, so width and height keep their portrait
        // meaning.
        if (OrientationHelper.getOrientation(activity) == ScreenOrientation.LANDSCAPE) {
            height = metrics.widthPixels;
            width = metrics.heightPixels;
        } else {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        densityDpi = metrics.densityDpi;
    }

    public static int getWidth() {
        return width;
    }

    public static int getHeight() {
        return height;
    }

    /**
     * Divides by the density scale relative to 160 dpi, e.g. 1080 px at 480 dpi gives 1080 / 3 =
     * 360 dp.
     */
    public static int getWidthDp() {
        return (int) (width / (densityDpi / 160f));
    }

    public static int getHeightDp() {
        return (int) (height / (densityDpi / 160f));
    }
}
