/*
 * Offers static log and logError entry points, and both bodies do nothing with the given object.
 */
package pl.lorletix.yanosik.mobi.android.common.util;

import android.annotation.SuppressLint;

@SuppressLint("SimpleDateFormat")
public class Logger2 {
    public static void logError(Object obj) {
    }

    public static void log(Object obj) {
    }
}
