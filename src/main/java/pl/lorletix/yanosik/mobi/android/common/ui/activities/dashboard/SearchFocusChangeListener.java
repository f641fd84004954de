/*
 * Focus listener for the search input that activates search the first time the input gains focus,
 * and logs every focus change.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Action when setting "focus" on search
 */
class SearchFocusChangeListener implements View.OnFocusChangeListener {

  final DashboardActivity activity;

  SearchFocusChangeListener(DashboardActivity activity) {
    this.activity = activity;
  }

  public void onFocusChange(View v, boolean hasFocus) {
    Logger.logInfo("DashboardActivity - searchInput onFocusChange: " + hasFocus);
    // Losing focus never clears searchFocused here, so a later focus gain does nothing until
    // something else resets the flag.
    if (hasFocus && !activity.searchFocused) {
      activity.getControl().onSearchActivated();
      activity.searchFocused = true;
      activity.showAutorunPrompt(false);
    }
  }
}
