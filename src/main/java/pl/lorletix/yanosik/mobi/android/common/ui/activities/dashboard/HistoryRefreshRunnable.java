/*
 * Finishes a widget load on the UI thread: it redraws the widgets and hides the spinner. In
 * customize mode it also shows the save button, now that the list has loaded.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

class HistoryRefreshRunnable implements Runnable {

    final WidgetResponseListener listener;

    HistoryRefreshRunnable(WidgetResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.control.widgetAdapter.notifyDataSetChanged();
        listener.control.refreshWidgetViews();
        listener.control.setLoading(false);
        if(listener.control.customizing) {
            listener.control.setCustomizeSaveVisible(true);
        }
    }

}
