/*
 * Voice action handler that activates dashboard search if it is not already active, then starts
 * voice input for a route destination.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ui.views.ActionListener;

/**
 * Voice Action
 */

class RouteDestinationListener implements ActionListener {
  final DashboardActivity activity;

  RouteDestinationListener(DashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction() {

    if (!activity.searchFocused) {
      activity.getControl().onSearchActivated();
      activity.searchFocused = true;
      activity.showAutorunPrompt(false);
    }

    // Voice input starts on every action, whether or not search had to be activated first.
    activity.startVoiceInput(10000, activity.getString(R.string.geocode_enter_route_destination));

  }

}
