/*
 * Debounces place searches typed into the autocomplete adapter. A query that arrives more than 400
 * ms after the previous one is searched at once. Closer queries are deferred by 400 ms to a
 * DebounceTask that re-runs the filter. Results are stored on the adapter and published as a
 * change or an invalidation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.widget.Filter;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

import java.util.Timer;

class SearchFilter extends Filter {


    final GeocodeAutocompleteAdapter owner;
    Timer timer;
    private long lastFilterTime = 0;

    SearchFilter(final GeocodeAutocompleteAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        final FilterResults filterResults = new FilterResults();
        try {
            if (constraint != null) {
                owner.query = (String) constraint.toString();
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                long now = System.currentTimeMillis();
                // For example, with calls at 0, 100 and 250 ms, the first searches, the second
                // schedules a task for 500 ms, and the third cancels that task and schedules one
                // for 650 ms. Deferred calls return the adapter's current results.
                if (now - lastFilterTime > 400) {
                    owner.results = owner.searchPlaces(constraint.toString());
                } else {
                    timer = new Timer();
                    timer.schedule(new DebounceTask(this, constraint), 400);
                }
                lastFilterTime = now;

                filterResults.values = owner.results;
                filterResults.count = owner.results.size();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return filterResults;
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        try {
            // A null constraint, or an exception before the count is set, leaves count at 0, so
            // the list is invalidated.
            if (results != null && results.count > 0) {
                owner.notifyDataSetChanged();
            } else {
                owner.notifyDataSetInvalidated();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
