package pl.lorletix.yanosik.mobi.android.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    /**
     * Formats and returns given timestamp as date in user language.
     */
    public static String formatDate(long timestamp) {
        // A new formatter is made per call, since SimpleDateFormat is not thread-safe. The output
        // depends on the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }

    /**
     * Formats and returns given timestamp as time in user language.
     */
    public static String formatTime(long timestamp) {
        // Uses a 24-hour clock in every locale, e.g. "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date(timestamp));
    }
}
