/*
 * Starts widget customizing when clicked: switches the control into compact customize mode, shows
 * the loading spinner and asks the dashboard service for a fresh widget list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

class CustomizeClickListener implements View.OnClickListener {

    final DashboardControl control;

    CustomizeClickListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        control.startCustomizing();
        control.setLoading(true);
        control.widgetService.requestDashboard();
    }

}
