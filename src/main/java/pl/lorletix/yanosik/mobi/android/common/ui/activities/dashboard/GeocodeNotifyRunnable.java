package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

/**
 * Runs on the UI thread, where adapter notifications must happen.
 */
class GeocodeNotifyRunnable implements Runnable {

    final GeocodeResponseListener listener;

    GeocodeNotifyRunnable(GeocodeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.control.geocodeAdapter.notifyDataSetChanged();
    }

}
