/*
 * Callback that receives the single place a user picked from results.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

public interface ResultListener {
    public void onItemSelected(GeocodeDescription place);
}
