/*
 * Callbacks that GeocodeService sends to registered clients: search results, position updates, and
 * notice that the stored history or favourites changed.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public interface GeocodeListener {

    void onResults(boolean success, List<GeocodeDescription> results);

    void onLocationChanged(Coordinates location);

    void onDataChanged();
}
