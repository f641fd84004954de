/*
 * Runs on the background thread that SearchTimer starts. It reads the search box, lowercases the
 * text and asks the geocode service to search for it. Nothing happens while the service is
 * unbound.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GeocodeSearchRunnable implements Runnable {

    final SearchTimer timer;

    GeocodeSearchRunnable(SearchTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.control.geocodeService != null) {
            String phrase = timer.control.searchEditText.getText().toString().toLowerCase();
            Logger.logInfo("DashboardControl - getGeocodeResponse: " + phrase);
            timer.control.geocodeService.searchAddress(phrase);
        }
    }

}
