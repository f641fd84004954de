/*
 * Timer task that delivers a postponed search query: it stops the filter's timer and re-runs the
 * filter with the saved text.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import java.util.TimerTask;

class DebounceTask extends TimerTask {

    final SearchFilter owner;
    private final CharSequence query;

    DebounceTask(SearchFilter owner, CharSequence c) {
        this.owner = owner;
        query = c;
    }

    @Override
    public void run() {

        if (owner.timer != null)
            owner.timer.cancel();
        owner.filter(query);
    }
}
