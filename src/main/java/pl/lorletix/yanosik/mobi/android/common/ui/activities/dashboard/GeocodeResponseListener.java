package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GeocodeResponseListener implements GeocodeListener {

    final DashboardControl control;

    GeocodeResponseListener(DashboardControl control) {
        this.control = control;
    }

    /**
     * results must be non-null because it is logged by size. The shared list is replaced in place
     * so the adapter wrapping it sees the new rows; the change and the notify are posted to the UI
     * thread, where the list reads its adapter.
     */
    @Override
    public void onResults(boolean success, List<GeocodeDescription> results) {
        Logger.logInfo("DashboardControl - onGeocodeResponse: " + results.size());
        control.activity.runOnUiThread(new GeocodeNotifyRunnable(this, results));
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onLocationChanged(Coordinates location) {
    }

}
