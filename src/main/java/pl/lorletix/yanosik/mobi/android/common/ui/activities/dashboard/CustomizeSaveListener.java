/*
 * Saves the user's widget choices on click by passing the control's customizeWidgets list to
 * DashboardService. It then shows the loading spinner until WidgetResponseListener reports the
 * save status.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardService;

class CustomizeSaveListener implements View.OnClickListener {

    final DashboardControl control;

    CustomizeSaveListener(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        DashboardService.sendCustomizedWidgets(control.customizeWidgets);
        control.setLoading(true);
    }

}
