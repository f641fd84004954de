/*
 * Reacts to events from PoiAlertBackgroundView items by writing the owning PoiAlertBackground's
 * alertItems, selectedItem and currentPoi fields directly, then calling refreshViews so the
 * overlay shows the new order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;

class BackgroundAlertListener implements AlertEventListener {

    final PoiAlertBackground owner;

    BackgroundAlertListener(PoiAlertBackground owner) {
        this.owner = owner;
    }

    @Override
    public void onAlertShown(PoiAlertBackgroundView alertView) {

    }

    @Override
    public void onAlertClosed(PoiAlertBackgroundView alertView) {
        if (alertView == owner.selectedItem)
            owner.selectedItem = null;

        alertView.stop();
        owner.alertItems.remove(alertView);

        // Once the closed view is removed, the head of the list becomes both the selection and the
        // current POI; with no alerts left, both are cleared.
        if (!owner.alertItems.isEmpty()) {
            owner.selectedItem = owner.alertItems.get(0);
            owner.currentPoi = owner.alertItems.get(0).getInformStatus();
        } else {
            owner.selectedItem = null;
            owner.currentPoi = null;
        }

        owner.refreshViews();
    }

    @Override
    public void onAlertDeselected(PoiAlertBackgroundView alertView) {
        if (owner.selectedItem == alertView)
            owner.selectedItem = null;
    }

    @Override
    public void onAlertConfirmed(PoiAlertBackgroundView alertView) {
        final int index = owner.alertItems.indexOf(alertView);

        // Index 0 is the alert already at the front and -1 means the view is not tracked, so
        // confirming either does nothing; otherwise the confirmed view is selected, refreshViews
        // moves it first, and PoiManager is told its POI id.
        if (index > 0) {
            owner.alertItems.get(0).collapse();
            alertView.collapse();
            owner.selectedItem = alertView;
            owner.refreshViews();
            PoiManager.selectPoiById(alertView.getInformStatus().getPoiId());
        }
    }
}
