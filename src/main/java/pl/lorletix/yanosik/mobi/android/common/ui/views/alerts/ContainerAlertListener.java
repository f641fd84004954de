/*
 * Receives state changes from the alert views that a PoiAlertMapViewContainer creates, and updates
 * the container's alertViews, selectedView, selectedPoi and root clickability to match. Shown and
 * hidden alerts make the root clickable, while updated alerts make it unclickable. A closed alert
 * is removed, the new head takes the selection, and relayoutAlerts redraws.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.MapActivity;

class ContainerAlertListener
        implements AlertEventListener2 {

    final PoiAlertMapViewContainer container;

    ContainerAlertListener(PoiAlertMapViewContainer container) {
        this.container = container;
    }

    @Override
    public void onAlertShown(AbstractAlertView alertView) {
        // Only an alert that is not already at the head and is not a PoiAlertView4 becomes the
        // selection; relayoutAlerts then moves it to the front and expands it.
        if (container.alertViews.indexOf(alertView) > 0 && !(alertView instanceof PoiAlertView4)) {
            ((AbstractAlertView) container.alertViews.get(0)).collapse();
            alertView.collapse();
            container.selectedView = alertView;
            container.relayoutAlerts();
            PoiManager.selectPoiById(alertView.getInformStatus().getPoiId());
        }
        container.rootLayout.setClickable(true);
    }

    @Override
    public void onAlertHidden(AbstractAlertView alertView) {

        // Refreshes the map controller, so activity must be a MapActivity set through setActivity
        // before any alert is hidden.
        container.rootLayout.setClickable(true);
        ((MapActivity) container.activity).getMapController().refresh();
    }

    @Override
    public void onAlertUpdated(AbstractAlertView alertView) {

        if (container.selectedView == alertView) {
            container.selectedView = null;
        }
        container.rootLayout.setClickable(false);
    }

    @Override
    public void onClose(AbstractAlertView alertView) {

        if (alertView == container.selectedView) {
            container.selectedView = null;
        }
        // The selection falls back to the new head: closing the first of three views selects the
        // view that was second.
        container.alertViews.remove(alertView);
        if (!container.alertViews.isEmpty()) {
            container.selectedView = (AbstractAlertView) container.alertViews.get(0);
            container.selectedPoi = ((AbstractAlertView) container.alertViews.get(0)).getInformStatus();
        } else {
            container.selectedView = null;
            container.selectedPoi = null;
        }
        container.relayoutAlerts();
    }

    @Override
    public void onDetailsClicked(PoiAlertView4 alertView) {
        // The details screen opens by itself; the container keeps its alerts as they are.
    }
}
