/*
 * Runnable that writes one fixed location into the new-POI screen's GPS text as latitude and
 * longitude with six decimals each.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.location.Location;

import java.util.Locale;

class NewPoiLocationRunnable implements Runnable {
	
	final NewPoiActivity activity;
    private final Location location;

	NewPoiLocationRunnable(NewPoiActivity newPoiActivity, Location location) {
		this.activity = newPoiActivity;
        this.location = location;
    }

    public void run() {
        // Locale.US forces a dot as the decimal separator; for example, 52.2297, 21.0122 shows as
        // "52.229700, 21.012200".
        activity.gpsInfoText.setText(String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude()));
    }
}
