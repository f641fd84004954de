package pl.lorletix.yanosik.mobi.android.common.util;

import android.os.Build;

import java.util.Locale;

/**
 * Utility class containing methods for detecting characteristics of device.
 */
public class DeviceUtils {
    /**
     * Matches "navroad" anywhere in the brand, ignoring case. A null brand gives false.
     */
    public static boolean isNavroadDevice() {
        String brand = Build.BRAND;
        return brand != null && brand.toLowerCase(Locale.getDefault()).contains("navroad");
    }
}
