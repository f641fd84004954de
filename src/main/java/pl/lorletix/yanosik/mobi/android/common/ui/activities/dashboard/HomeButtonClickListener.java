/*
 * Click handler for the dashboard's home button; its action depends on the stored default-screen
 * preference.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

final class HomeButtonClickListener implements View.OnClickListener {
    final DashboardActivity activity;

    HomeButtonClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int appDefaultScreen = PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN);
        // A stored value of 1 only finishes the dashboard, returning to whatever lies beneath it.
        // Any other value, for example 0, opens the settings activity class that the app registry
        // supplies.
        if (appDefaultScreen == 1) {
            activity.finish();
        } else {
            // The intent is built on the application context but started through the activity, so
            // it opens in the activity's task without a new-task flag.
            Intent ep = new Intent(YanosikApplication.appContext, AppRegistry.getSettingsActivityClass());
            activity.startActivity(ep);
            // Called right after startActivity so the slide-in animation applies to this launch.
            ActivityUtils.transitionSlideInLeft(activity);
        }
    }
}
