/*
 * Gives one CacheType a stored place list backed by GeocodeDatabase, with its size limit and
 * listing order fixed at construction. add first removes any stored entry that matches the place
 * and then inserts it again, so re-adding a place moves it to the newest timestamp instead of
 * duplicating it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class GeocodeCache {

    private CacheType type;
    private int maxCount;
    private SortOrder order;

    private GeocodeDatabase database;

    public GeocodeCache(CacheType type, int maxEntries, SortOrder sortOrder) {
        database = new GeocodeDatabase();

        this.type = type;
        // Zero or less means no limit, because addGeocode trims only when this value is positive.
        maxCount = maxEntries;

        order = sortOrder;
    }

    public void add(GeocodeDescription location) {
        // usuń poprzednie wpisy
        database.deleteGeocode(type, location);

        // dodaj nowy wpis i usuń stare
        database.addGeocode(type, location, maxCount);
    }

    public void remove(GeocodeDescription location) {
        database.deleteGeocode(type, location);
    }

    public void clear() {
        database.deleteAllGeocodes(type);
    }

    public void swap(GeocodeDescription geocodeA, GeocodeDescription geocodeB) {
        Logger.logWarning(String.format("Swap GeocodeDescription values %1$s -> %2$s", geocodeA.getName(), geocodeB.getName()));

        database.swapGeocodes(type, geocodeA, geocodeB);
    }

    public List<GeocodeDescription> getAll() {
        return database.loadGeocodes(type, order);
    }
}
