/*
 * Callback that the autocomplete adapter invokes with the geocode result whose row was clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.services.geocode;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public interface OnResultSelectedListener {
    void onResultSelected(GeocodeDescription result);
}
