/*
 * Reacts to edits in the dashboard search field by switching DashboardControl between history and
 * geocode results and restarting its search timer.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SearchTextWatcher implements TextWatcher {

    final DashboardControl control;

    SearchTextWatcher(DashboardControl control) {
        this.control = control;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.logInfo("DashboardControl - onTextChanged: " + s);
        final String searchText = control.searchEditText
                .getText().toString().toLowerCase();
        // Three or more characters start a search. For example, "war" triggers it but "wa" does
        // not. Cancelling before starting restarts the timer on every keystroke. The query is
        // lowercased.
        if (searchText.length() >= 3) {
            // Leaving history mode scrolls back to the top before the geocode results are shown.
            if (control.searchMode == SearchMode.HISTORY) {
                control.resultsList.smoothScrollToPosition(0);
                control.showGeocodeResults();
            }
            control.geocodeAdapter.setQuery(searchText);
            control.searchTimer.cancel();
            control.searchTimer.start();
        }
        // Clearing the field while in geocode mode returns to history. One or two characters
        // change nothing.
        if (searchText.length() == 0 && control.searchMode == SearchMode.GEOCODE) {
            control.showHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.logInfo("DashboardControl - afterTextChanged: " + s);
    }
}
