/*
 * Bound Android service that runs address searches and keeps the history and favourite place
 * lists. searchAddress sends a request whose GeocodeRequestListener writes the shared results
 * field and notifies the registered GeocodeListeners. The method then adds distances from the best
 * known location and a state-2 separator to that same list and returns it. addToHistory names the
 * chosen place, can also copy it to favourites, records it in history and starts navigation. The
 * listener list and caches are created in onCreate, so the public methods need the service to have
 * been created first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestFactory;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.LocationRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PlaceKind;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class GeocodeService extends Service {

    private List<GeocodeListener> listeners;

    /**
     * Shared with GeocodeRequestListener, which replaces the whole list on each items response;
     * searchAddress returns this same list object, not a copy.
     */
    List<GeocodeDescription> results = new LinkedList<GeocodeDescription>();

    private NaviSettings preferences;

    private GeocodeCache historyCache;
    private GeocodeCache favouriteCache;
    /**
     * A one-shot flag: the next addToHistory also saves the item to favourites under lastPoiName,
     * and then clears the flag.
     */
    private boolean saveNext;
    private String lastPoiName = "";

    private final IBinder binder = new GeocodeBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.logInfo("GeocodeService - onCreate");

        listeners = new ArrayList<GeocodeListener>();
        preferences = new NaviSettings();

        // History keeps the ten newest entries and lists them newest first; favourites have limit
        // 0, which means unlimited, and are listed oldest first.
        historyCache = new GeocodeCache(CacheType.HISTORY, 10, SortOrder.DESC);
        favouriteCache = new GeocodeCache(CacheType.FAVOURITE, 0, SortOrder.ASC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.logInfo("GeocodeService - onDestroy");

        synchronized (listeners) {
            listeners.clear();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void clearCaches() {
        favouriteCache.clear();
        historyCache.clear();
    }

    public void saveToCaches(List<GeocodeDescription> favourites, List<GeocodeDescription> history) {
        // Each add first deletes any stored match, so a place repeated in the input is stored only
        // once.
        for (GeocodeDescription location : favourites) {
            favouriteCache.add(location);
        }
        for (GeocodeDescription location : history) {
            historyCache.add(location);
        }
    }

    public List<GeocodeDescription> searchAddress(String query) {
        LocationRequestMessage req = new LocationRequestMessage();

        req.setName(query);
        req.setConnectionTimeout(4000);
        req.setReadTimeout(5000);

        Location startLocation = LocationServiceControl.getBestLocation();
        if (startLocation != null) {
            req.setCoordinates(new Coordinates(startLocation));
        }

        // The results field is read right after run() returns, so the distances and the separator
        // apply to whatever list the listener has stored by then.
        RequestFactory.create(new GeocodeRequestListener(this), req, 2, 0, 2000L).run();

        // przelicz odleglości
        updateDistances(results, startLocation);

        // wstaw separator
        insertSeparator(results);

        return results;
    }

    /**
     * Finds in results the first entry whose mistakes count is above zero and puts a state-2 entry
     * in front of it. For mistakes 0, 0, 1, 2 the index stops at 2, giving 0, 0, separator, 1, 2.
     * If no entry has mistakes, the index reaches the list size and nothing is inserted.
     */
    private void insertSeparator(List<GeocodeDescription> inserResult) {
        int index = 0;

        for (GeocodeDescription geocode : results) {
            if (geocode.getMistakes() > 0) {
                break;
            }

            index++;
        }

        if (index < results.size()) {
            results.add(index, new GeocodeDescription(2));
        }
    }

    private void updateDistances(List<GeocodeDescription> list,
                                 Location startLocation) {
        // Without a known location the entries are left as they are.
        if (startLocation != null) {
            for (GeocodeDescription geocode : list) {
                geocode.updateFromLocation(startLocation);
            }
        }
    }

    /**
     * Always reports success. The listeners lock is held while calling out, so a callback must not
     * add or remove listeners on the same thread while the loop runs.
     */
    public void notifyResults(List<GeocodeDescription> list) {
        synchronized (listeners) {
            for (GeocodeListener listener : listeners) {
                listener.onResults(true, list);
            }
        }
    }

    public void addListener(GeocodeListener listener) {
        synchronized (listeners) {
            // A listener that is already registered is not added again, so each one gets a single
            // call per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public boolean removeListener(GeocodeListener listener) {
        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }


    public void addToHistory(GeocodeDescription item) {
        // A POI with no city gets its POI name as the city. Only when the city is present and the
        // name is empty does the POI name become the name and get remembered in lastPoiName.
        if (item != null && item.getCoordinates() != null) {

            // zdefiniuj nazwę miasta
            if (item.getPlaceType() == PlaceKind.POI && item.getCityName().equals("")) {
                item.setCityName(item.getPoiName());
            } else if (item.getPlaceType() == PlaceKind.POI && item.getName().equals("")) {
                lastPoiName = item.getPoiName();
                item.setName(item.getPoiName());
            }

            if(saveNext) {
                // The item itself is renamed, so the history entry added below carries the
                // favourite's name too.
                item.setName(lastPoiName);
                favouriteCache.add(item);
                saveNext = false;
            }

            historyCache.add(item);

            notifyDataChanged();

            // Navigation starts only after the item is stored and listeners have been told the
            // data changed.
            NaviManager.startNavigation(item.getCoordinates());
        }
    }

    public void notifyLocation(Coordinates newPosition) {
        synchronized (listeners) {
            for (GeocodeListener listener : listeners) {
                listener.onLocationChanged(newPosition);
            }
        }
    }

    public void notifyDataChanged() {
        synchronized (listeners) {
            for (GeocodeListener listener : listeners) {
                listener.onDataChanged();
            }
        }
    }

    public GeocodeCache getHistoryCache() {
        return historyCache;
    }

    public GeocodeCache getFavouriteCache() {
        return favouriteCache;
    }

    public void setSaveNext(boolean saveNext) {
        this.saveNext = saveNext;
    }

    /**
     * Sets the name under which the next item saved through saveNext is stored as a favourite.
     */
    public void setLastPoiName(String lastPoiName) {
        this.lastPoiName = lastPoiName;
    }
}
