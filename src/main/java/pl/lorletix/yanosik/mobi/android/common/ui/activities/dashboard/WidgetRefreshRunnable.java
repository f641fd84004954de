/*
 * Redraws the widget area on the UI thread after a network message has matched at least one shown
 * widget.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

class WidgetRefreshRunnable implements Runnable {

    final WidgetResponseListener listener;

    WidgetRefreshRunnable(WidgetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.control.widgetAdapter.notifyDataSetChanged();
        listener.control.refreshWidgetViews();
    }

}
