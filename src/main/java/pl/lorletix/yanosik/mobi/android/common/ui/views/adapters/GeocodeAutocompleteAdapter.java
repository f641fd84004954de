/*
 * Backs an address autocomplete list with geocode results. GeocodeViewBuilder builds each row from
 * the results list and the current query, and each row's hit area gets a PlaceClickListener that
 * reports the chosen place to the ResultListener. When a GeocodeService has been set, searchPlaces
 * queries it and switches a progress view on and off around the call through posted
 * VisibilityUpdater tasks. Position lookups tolerate bad indexes by returning an empty
 * GeocodeDescription.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class GeocodeAutocompleteAdapter extends ArrayAdapter implements Filterable {
    /**
     * Package-private and read directly by getCount, getView and the lookups, not through
     * ArrayAdapter's own item storage.
     */
    List<GeocodeDescription> results = new LinkedList<>();
    String query = "";
    ResultListener listener;
    private GeocodeService geocodeService;
    View progressView;

    @Override
    public Object getItem(int position) {
        // Delegates to getResultAt, so an out-of-range position yields an empty GeocodeDescription
        // instead of null or an exception.
        return getResultAt(position);
    }

    public GeocodeAutocompleteAdapter(Activity activity, ResultListener listener) {
        super(activity, Layouts.list_geocode_street);
        this.listener = listener;
        this.progressView = activity.findViewById(ViewIds.geocode_progress);
    }

    @Override
    public int getCount() {
        return this.results.size();
    }

    /**
     * Counts results whose extra state is 0; an empty list gives 0.
     */
    public int countPending() {
        int i = 0;
        for (GeocodeDescription description : this.results) {
            if (description.getExtraState() == 0) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the first result with extra state 0, or a new empty GeocodeDescription when none
     * match, so callers never get null.
     */
    public GeocodeDescription getFirstPending() {
        if (this.results != null && this.results.size() > 0) {
            for (GeocodeDescription resultAt : this.results) {
                if (resultAt.getExtraState() == 0) {
                    return resultAt;
                }
            }
        }
        return new GeocodeDescription();
    }

    public GeocodeDescription getResultAt(int index) {
        return (this.results == null || index < 0 || index >= this.results.size()) ? new GeocodeDescription() : this.results.get(index);
    }

    /**
     * Out-of-range indexes are ignored rather than throwing.
     */
    public void removeAt(int index) {
        if (index >= 0 && index < this.results.size()) {
            this.results.remove(index);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.results == null || position >= this.results.size()) {
            return new TextView(getContext());
        }
        GeocodeDescription place = this.results.get(position);
        convertView = GeocodeViewBuilder.createView(getContext(), place, this.query, false);
        View hitLayout = convertView.findViewById(ViewIds.geocodeList_autocompleteLayout);
        if (hitLayout != null) {
            hitLayout.setOnClickListener(new PlaceClickListener(this, place));
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new SearchFilter(this);
    }

    List<GeocodeDescription> searchPlaces(String constraint) {
        if (this.geocodeService != null) {
            Logger.logWarning("------ autocomplete: '" + constraint + "'");
            setSearching(true);
            try {
                List<GeocodeDescription> result = this.geocodeService.searchAddress(constraint);
                return result;
            } finally {
                setSearching(false);
            }
        } else {
            // Without a service the current results come back unchanged.
            return this.results;
        }
    }

    private void setSearching(boolean searching) {
        // Posting to the progress view's queue runs the visibility change on the UI thread, so
        // searchPlaces may call this from a worker thread.
        this.progressView.post(new VisibilityUpdater(this, searching));
    }

    public void setGeocodeService(GeocodeService geocodeService) {
        this.geocodeService = geocodeService;
    }
}
