/*
 * Keeps process-wide highway state in public static fields and starts or stops
 * HighwayDetectionService through the application context. getInstance creates one shared object
 * on its first call, and reset drops that object so the next call creates a fresh one.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class HighwayManager {

    private static HighwayManager instance;
    public static boolean enabled = false;
    public static HighwayDefinition highwayData = null;

    public static HighwayManager getInstance() {
        if (instance == null)
            instance = new HighwayManager();

        return instance;
    }

    public static void reset() {
        instance = null;
    }

    public static void start() {
        Intent i = new Intent(YanosikApplication.getAppContext(), HighwayDetectionService.class);
        YanosikApplication.getAppContext().startService(i);
    }

    public static void stop() {
        Intent i = new Intent(YanosikApplication.getAppContext(), HighwayDetectionService.class);
        YanosikApplication.getAppContext().stopService(i);
    }
}
