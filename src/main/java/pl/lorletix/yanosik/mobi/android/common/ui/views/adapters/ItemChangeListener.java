/*
 * Callbacks for changes to a geocode entry in a grouped list; each passes the group index, a
 * position computed by the caller and the affected geocode.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public interface ItemChangeListener {

    void onItemSelected(int groupPosition, int calculatedPosition, GeocodeDescription geocode);

    /**
     * nextGeocode is the entry the item traded places with.
     */
    void onItemSwapped(int groupPosition, int calculatedPosition, GeocodeDescription geocode,
                       GeocodeDescription nextGeocode);

    void onItemRemoved(int groupPosition, int calculatedPosition, GeocodeDescription geocode);

    void onItemEdited(int groupPosition, int calculatedPosition, GeocodeDescription geocode);

    void onItemChecked(int groupPosition, int calculatedPosition, GeocodeDescription geocode);

}
