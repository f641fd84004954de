/*
 * Opens the account rules page inside WebInfoActivity. It passes a title resource and the page
 * address, read from string resources, as extras, then plays a slide-in-from-right transition on
 * the calling activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.app.Activity;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class AccountRulesHelper {

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, WebInfoActivity.class);
        intent.putExtra("web_info_title", StringResources.yanosik_licence);
        intent.putExtra("http_page", activity.getString(StringResources.account_rules_page));
        activity.startActivity(intent);
        // The transition runs after startActivity so that it applies to the launch that was just
        // made.
        ActivityUtils.transitionSlideInRight(activity);
    }
}
