/*
 * Click handler tied to one row's result. On click it passes that result to the adapter's
 * selection listener, and does nothing when no listener is set. The listener is read at click
 * time, so one set after the row was built still applies.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class ResultClickListener implements View.OnClickListener {
    final GeocodeAutocompleteAdapter adapter;
    private final GeocodeDescription result;

    ResultClickListener(GeocodeAutocompleteAdapter adapter, GeocodeDescription result) {
        this.adapter = adapter;
        this.result = result;

    }

    @Override
    public void onClick(View view) {
        if (adapter.selectionListener != null)
            adapter.selectionListener.onResultSelected(result);
    }
}
