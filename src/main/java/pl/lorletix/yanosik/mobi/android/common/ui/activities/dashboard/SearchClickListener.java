/*
 * Click handler for the dashboard search input that activates search once, using the activity's
 * searchFocused flag to skip later clicks.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 *  Clicking in search
 */
class SearchClickListener implements View.OnClickListener {

  final DashboardActivity activity;

  SearchClickListener(DashboardActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Logger.logInfo("DashbaordActivity - searchInput onClick");
    // The same guarded steps appear in the focus and voice listeners, so whichever of them fires
    // first performs the activation.
    if (!activity.searchFocused) {
      activity.getControl().onSearchActivated();
      activity.searchFocused = true;
      activity.showAutorunPrompt(false);
    }
  }
}
