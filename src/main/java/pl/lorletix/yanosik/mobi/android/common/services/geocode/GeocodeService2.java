/*
 * Bound service that runs address searches. searchAddresses sends a location request named by the
 * query, adding the device's best location when one is known, and returns the results list that
 * GeocodeCallback fills in. The request's run() is called directly on the calling thread, and
 * results is read after it returns.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestFactory;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LocationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class GeocodeService2 extends Service {

    private final IBinder binder = new GeocodeBinder(this);

    /**
     * Created in onCreate and cleared under its own lock in onDestroy.
     */
    private List<GeocodeListener> geocodeResults;
    /**
     * Current search results. GeocodeCallback replaces and edits this list, and searchAddresses
     * returns it.
     */
    List<GeocodeDescription> results = new LinkedList<GeocodeDescription>();

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.logInfo("AutostopGeocodeService - onCreate");
        geocodeResults = new ArrayList<GeocodeListener>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.logInfo("AutostopGeocodeService - onDestroy");

        synchronized (geocodeResults) {
            geocodeResults.clear();
        }
    }

    public List<GeocodeDescription> searchAddresses(String query) {
        final LocationRequestMessage message = new LocationRequestMessage();
        message.setName(query);
        message.setConnectionTimeout(4000);
        message.setReadTimeout(5000);
        Location location = LocationServiceControl.getBestLocation();
        if (location != null)
            message.setCoordinates(new Coordinates(location));

        // The arguments 2, 0 and 2000L are passed to RequestFactory as given; the callback gets
        // this service so it can write results.
        RequestFactory.create(new GeocodeCallback(this), message,
                2,
                0,
                2000L).run();

        // Returns the list object that is current once run() has returned.
        return results;
    }

    /**
     * Does nothing for a null location; otherwise each result updates itself from the location.
     */
    final void updateDistances(List<GeocodeDescription> results, Location location) {
        if (location != null)
            for (GeocodeDescription result : results) {
                result.updateFromLocation(location);
            }
    }

    /**
     * Every bind gets the same binder, which exposes this instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
