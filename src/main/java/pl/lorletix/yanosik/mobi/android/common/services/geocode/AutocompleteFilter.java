/*
 * Filters for the geocode autocomplete adapter with a 400 ms throttle. A query arriving more than
 * 400 ms after the previous one is fetched at once. A quicker one returns the current results and
 * schedules a DebounceTask to run the filter again after 400 ms. Each new query cancels any
 * pending timer, so only the latest quick query is retried. performFiltering runs on the Filter's
 * worker thread and waits for the fetch, and publishResults hands the list to the adapter.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.widget.Filter;

import java.util.List;
import java.util.Timer;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AutocompleteFilter extends Filter {
    final GeocodeAutocompleteAdapter adapter;
    private long lastQueryTime = 0;
    Timer debounceTimer;

    AutocompleteFilter(final GeocodeAutocompleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults oReturn = new FilterResults();
        try {
            if (constraint != null) {
                adapter.lastQuery = constraint.toString();

                if (debounceTimer != null) {
                    debounceTimer.cancel();
                    debounceTimer = null;
                }

                long now = System.currentTimeMillis();
                // Example: queries at 0 ms and 900 ms both fetch. One at 1100 ms, only 200 ms
                // after the last, is deferred.
                if (now - lastQueryTime > 400) {
                    oReturn.values = adapter.fetchResults(constraint.toString());
                } else {
                    debounceTimer = new Timer();
                    debounceTimer.schedule(new DebounceTask(this, constraint), 400);
                    oReturn.values = adapter.results;
                }

                // This is updated for deferred queries too, so continuous typing keeps deferring
                // until there is a pause of 400 ms.
                lastQueryTime = now;

                // The cast assumes a list. A null fetch result makes this throw, and the logged
                // exception leaves count at 0.
                oReturn.count = ((List<?>) oReturn.values).size();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return oReturn;
    }

    @Override
    protected void publishResults(final CharSequence contraint, final FilterResults results) {
        try {
            if (results != null && results.values != null) {
                adapter.results = (List<GeocodeDescription>) results.values;
            }
            // A zero count, including the one for a null constraint, invalidates the list instead
            // of refreshing it.
            if (results != null && results.count > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetInvalidated();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
