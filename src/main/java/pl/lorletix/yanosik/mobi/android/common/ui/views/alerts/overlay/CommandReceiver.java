/*
 * Turns a broadcast carrying a "command" extra and a "data" extra into an activity launch.
 * "web_browser" opens WebViewActivity with the data as its url, "call" opens the dialer with the
 * data as a phone number, and the third command starts the launcher entry of
 * NotificationHelper.activityClass. Every launch goes through the application context rather than
 * an activity, which is why each intent sets FLAG_ACTIVITY_NEW_TASK.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;

/**
 * Broadcast receiving commands like click event intent in notification.
 * It can be open web page, call and open application.
 */
public class CommandReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String command = intent.getStringExtra("command");
        String url = intent.getStringExtra("data");
        Logger.logWarning(intent.getStringExtra("data"));

        // The checks are separate ifs, but the command strings all differ, so at most one activity
        // starts per broadcast. An unrecognised command starts nothing.
        if (command.equals("web_browser")) {
            Intent i = new Intent(YanosikApplication.getAppContext(), WebViewActivity.class);
            i.putExtra("url", url);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YanosikApplication.getAppContext().startActivity(i);
        }
        if (command.equals("call")) {
            Intent intent1 = new Intent();
            intent1.setAction(Intent.ACTION_DIAL);
            intent1.setData(Uri.parse("tel:" + url));
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YanosikApplication.getAppContext().startActivity(intent1);
        }
        if (command.equals("yanosik")) {
            final Intent intent1 = new Intent(context, NotificationHelper.activityClass);
            intent1.setAction(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YanosikApplication.getAppContext().startActivity(intent1);
        }
    }
}
