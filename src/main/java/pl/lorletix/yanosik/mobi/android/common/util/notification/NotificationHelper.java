/*
 * Builds a single status-bar notification that opens the launcher activity named by activityClass,
 * then posts it with an icon level that reflects network and GPS state. show builds and stores the
 * notification, then calls refresh. refresh does nothing until show has run. dismiss cancels that
 * notification and two other ids, then drops the stored notification.
 */
package pl.lorletix.yanosik.mobi.android.common.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.av;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.ConnectionState;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Klasa zajmująca się wyświetlaniem notyfikacji aplikacji.
 */
public class NotificationHelper {

    private static String commandExtra = "command";
    private static String addNotifyExtra = "add_notify_notification";

    private static Notification notification;

    public static Class<?> activityClass = null;

    /**
     * Metoda wyświetlająca notyfikację.
     */
    public static void show() {
        // Uses the application context so it works without an Activity, and activityClass must be
        // set before this call because the launch intent is built from it.
        Context context = YanosikApplication.getAppContext();
        String contentTitle = context.getResources().getString(StringResources.app_name);
        av notificationBuilder = new av(context).a(DrawableIds.status_bar_list, 0)
                .a(contentTitle).b("");
        notificationBuilder.a(true);

        Intent notificationIntent = new Intent(context, activityClass);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // FLAG_UPDATE_CURRENT with request code 0 makes later calls reuse the same PendingIntent
        // and update its intent rather than create a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.a(contentIntent);
        // The built notification is kept in a static field so that refresh can post it again with
        // a new icon level.
        notification = notificationBuilder.a();

        refresh();
    }

    /**
     * Odświeża ikonę notyfikacji.
     */
    public static void refresh() {
        if (notification != null) {
            // For example, a connected network with inactive GPS gives level 2, active GPS without
            // a network gives 3, both give 1 and neither leaves 0.
            boolean network = NetworkStatusManager.state == ConnectionState.CONNECTED;
            boolean gps = LocationServiceControl.status == LocationStatus.ACTIVE;
            int level = 0;

            // Poziom ikony: 1 - sieć i GPS, 2 - tylko sieć, 3 - tylko GPS, 0 - brak obu
            if (network || gps) {
                if (network && gps) {
                    level = 1;
                } else if (network && !gps) {
                    level = 2;
                } else if (!network && gps) {
                    level = 3;
                }
            }

            notification.iconLevel = level;

            NotificationManager mNotificationManager = (NotificationManager) YanosikApplication
                    .getAppContext().getSystemService(
                            Context.NOTIFICATION_SERVICE);
            // Posting again under the same id replaces the notification already shown instead of
            // adding a second one.
            mNotificationManager.notify(1416, notification);
        }
    }


    /**
     * Zdejmuje notyfikację ze statusbara.
     */
    public static void dismiss() {
        cancelById(1416);

        dismissAll();

        notification = null;
    }

    /**
     * Zdejmuje powiadomienia ze statusbara.
     */
    public static void dismissAll() {
        // Only these two ids are cancelled here, so the main notification stays in place, and
        // dismiss cancels it separately.
        cancelById(3416);
        cancelById(4416);
    }

    /**
     * Cancelling an id that has no shown notification has no effect.
     */
    private static void cancelById(int id) {
        NotificationManager mNotificationManager = (NotificationManager) YanosikApplication
                .getAppContext().getSystemService(
                        Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(id);
    }

}
