/*
 * Click handler that clears the search suggestions by giving the search field a new autocomplete
 * adapter, closing the drop-down and keeping the keyboard shown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.view.WindowManager;

import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeAutocompleteAdapter;

class GeocodeParrotResetClickListener implements View.OnClickListener {
    final GeocodeParrotActivity activity;

    GeocodeParrotResetClickListener(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A new adapter drops every earlier suggestion, and it must be set on searchEdit for the
        // view to use it.
        activity.suggestionAdapter = new GeocodeAutocompleteAdapter(activity, activity);
        activity.searchEdit.setAdapter(activity.suggestionAdapter);
        activity.searchEdit.dismissDropDown();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
