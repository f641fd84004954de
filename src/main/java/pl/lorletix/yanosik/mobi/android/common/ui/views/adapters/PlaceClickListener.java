/*
 * Click handler for one autocomplete row. It passes the GeocodeDescription captured when the row
 * was built to the adapter's ResultListener through onItemSelected, and does nothing if that
 * listener is null.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class PlaceClickListener implements View.OnClickListener {
    final GeocodeAutocompleteAdapter adapter;
    private final GeocodeDescription place;

    PlaceClickListener(GeocodeAutocompleteAdapter adapter, GeocodeDescription place) {
        this.adapter = adapter;
        this.place = place;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemSelected(this.place);
        }
    }
}
