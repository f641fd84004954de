/*
 * Timer task that runs the autocomplete filter again with a deferred query. It first cancels the
 * filter's current timer, so that timer's thread ends after this run.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import java.util.TimerTask;

class DebounceTask extends TimerTask {
    final AutocompleteFilter filter;
    private final CharSequence constraint;

    DebounceTask(AutocompleteFilter filter, CharSequence constraint) {
        this.filter = filter;
        this.constraint = constraint;
    }

    @Override
    public void run() {
        if (filter.debounceTimer != null)
            filter.debounceTimer.cancel();

        filter.filter(constraint);
    }
}
