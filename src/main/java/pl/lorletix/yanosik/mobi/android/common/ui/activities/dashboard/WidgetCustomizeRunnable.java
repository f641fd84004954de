/*
 * After a successful save, leaves customize mode on the UI thread and requests the dashboard
 * again, so the normal widgets reload.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

class WidgetCustomizeRunnable implements Runnable {

    final WidgetResponseListener listener;

    WidgetCustomizeRunnable(WidgetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.control.stopCustomizing();
        listener.control.widgetService.requestDashboard();
    }

}
