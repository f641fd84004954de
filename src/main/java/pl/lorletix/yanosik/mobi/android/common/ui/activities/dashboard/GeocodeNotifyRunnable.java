/*
 * Copies a geocode response into the control's shared results list on the UI thread and tells the
 * adapter to redraw. The same list is cleared and refilled rather than replaced, so geocodeAdapter
 * stays bound to the list it wraps.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class GeocodeNotifyRunnable implements Runnable {

    final GeocodeResponseListener listener;
    private final List<GeocodeDescription> results;

    GeocodeNotifyRunnable(GeocodeResponseListener listener, List<GeocodeDescription> results) {
        this.listener = listener;
        this.results = results;
    }

    @Override
    public void run() {
        listener.control.geocodeResults.clear();
        listener.control.geocodeResults.addAll(results);
        listener.control.geocodeAdapter.notifyDataSetChanged();
    }

}
