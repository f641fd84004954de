/*
 * Handles the keyboard Go action in the address field by opening the first pending suggestion from
 * the suggestion adapter as a geocode result.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class GeocodeNewEditorActionListener implements TextView.OnEditorActionListener {
    final GeocodeNewActivity activity;

    GeocodeNewEditorActionListener(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // With zero pending suggestions nothing opens, but the Go action is still consumed.
            if (activity.suggestionAdapter.countPending() > 0) {
                GeocodeDescription desc = activity.suggestionAdapter.getFirstPending();
                activity.openGeocodeResult(desc, true);
            }
            return true;
        }
        // Other action ids return false so the TextView applies its default handling.
        return false;
    }
}
