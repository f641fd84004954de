/*
 * Click handler that uses the stored default-screen preference to choose between leaving the
 * dashboard and opening the map screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Closes the dashboard or opens the map, depending on the default start screen
 */
class DefaultScreenClickListener implements View.OnClickListener {

  final DashboardActivity activity;

  DefaultScreenClickListener(DashboardActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The preference is read again on every click, so a changed value takes effect without
    // rebuilding the listener.
    int screenMode = PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN);
    // Only a stored value of 2 finishes the dashboard; any other value, for example 0 or 1, opens
    // the map activity instead.
    if (screenMode == 2) {
      activity.finish();
    } else {
      Intent intent = new Intent(YanosikApplication.appContext, AppRegistry.getMapActivityClass());
      activity.startActivity(intent);
      ActivityUtils.transitionSlideInRight(activity);
    }
  }
}
