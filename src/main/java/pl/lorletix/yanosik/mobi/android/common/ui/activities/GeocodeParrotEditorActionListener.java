/*
 * Handles the keyboard Go action in the search field by starting a destination search with a null
 * argument, consuming the action; other actions return false for default handling.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GeocodeParrotEditorActionListener implements TextView.OnEditorActionListener {
    final GeocodeParrotActivity activity;

    GeocodeParrotEditorActionListener(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.onSearchDestination(null);
            return true;
        }
        return false;
    }
}
