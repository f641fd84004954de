/*
 * Backs an autocomplete list with a results list that AutocompleteFilter fills from
 * GeocodeService2 and replaces on publish. Each row is built by GeocodeViewBuilder with the last
 * query, and a click on its autocomplete layout goes to the selection listener. Entries whose
 * extra state is not 0 are left out by countRealResults and firstResult. Progress changes are
 * posted to the progress view because fetching runs off the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeViewBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Adapter for the list of autocompleted geocode results
 */

public class GeocodeAutocompleteAdapter extends ArrayAdapter implements Filterable {
    /**
     * publishResults replaces this list wholesale, and it can be the very list object
     * GeocodeService2 holds.
     */
    List<GeocodeDescription> results = new LinkedList<GeocodeDescription>();
    /**
     * The query passed to row views; the filter sets it before fetching.
     */
    String lastQuery = "";
    private GeocodeService2 geocodeService;
    View progressView;
    OnResultSelectedListener selectionListener;

    /**
     * Never null: out-of-range positions yield an empty GeocodeDescription.
     */
    @Override
    public Object getItem(int position) {
        return resultAt(position);
    }

    /**
     * The progress view is looked up once in the activity's current layout, and setProgressVisible
     * needs it to be non-null.
     */
    public GeocodeAutocompleteAdapter(final Activity context) {
        super(context, Layouts.list_geocode_street);
        progressView = context.findViewById(ViewIds.geocode_progress);
    }

    public int getCount() {
        return results.size();
    }

    /**
     * Counts only entries with extra state 0, leaving out the loading and not-found rows that
     * GeocodeCallback inserts.
     */
    public int countRealResults() {
        int count = 0;
        for (GeocodeDescription result : results)
            if (result.getExtraState() == 0)
                count++;
        return count;
    }

    /**
     * Returns the first entry with extra state 0, or a new empty description when there is none,
     * so callers never get null.
     */
    public GeocodeDescription firstResult() {
        if (results != null && results.size() > 0) {
            for (GeocodeDescription result : results)
                if (result.getExtraState() == 0)
                    return result;
        }

        return new GeocodeDescription();
    }

    public GeocodeDescription resultAt(int position) {
        if (results != null && position >= 0 && position < results.size())
            return results.get(position);

        return new GeocodeDescription();
    }

    /**
     * Out-of-range positions are ignored.
     */
    public void removeResult(int position) {
        if (position >= 0 && position < results.size())
            results.remove(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused; every call builds a fresh row.
        View view = null;
        // Positions past the end get an empty TextView instead of failing.
        if (results != null && position < results.size()) {
            GeocodeDescription result = results.get(position);

            // new view
            view = GeocodeViewBuilder.createView(getContext(), result, lastQuery, false);
            View autocompleteLayout = view.findViewById(ViewIds.geocodeList_autocompleteLayout);
            if (autocompleteLayout != null) {
                autocompleteLayout.setOnClickListener(new ResultClickListener(this, result));
            }
        } else {
            view = new TextView(getContext());
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new filter with its own throttle time and timer.
        return new AutocompleteFilter(this);
    }

    /**
     * Runs on the filter's thread and waits for the service search. Without a service it returns
     * the current list unchanged. The progress view is shown before the search and hidden after
     * it, even when the search throws.
     */
    List<GeocodeDescription> fetchResults(String query) {
        List<GeocodeDescription> result = results;
        if (geocodeService != null) {
            Logger.logWarning("------ autocomplete: '" + query + "'");
            setProgressVisible(true);
            try {
                result = geocodeService.searchAddresses(query);
            } finally {
                setProgressVisible(false);
            }
        }

        return result;
    }


    /**
     * Posted because the caller is the filter's worker thread, and views must be changed on the UI
     * thread.
     */
    private void setProgressVisible(boolean visible) {
        progressView.post(new VisibilityRunnable(this, visible));
    }

    public void setGeocodeService(GeocodeService2 geocodeService) {
        this.geocodeService = geocodeService;
    }

    public void setSelectionListener(OnResultSelectedListener selectionListener) {
        this.selectionListener = selectionListener;
    }


}
