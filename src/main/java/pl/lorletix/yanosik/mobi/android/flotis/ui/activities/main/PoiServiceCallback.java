/*
 * Receives nearest-POI status changes and forwards each one to the UI thread of the owner's
 * activity. It does not touch the status itself: it wraps the status, together with this callback,
 * in a PoiDispatchTask and queues that task with runOnUiThread.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;

class PoiServiceCallback implements InformStatusListener {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final PrimaryControl owner;

    // ========================================================================================================
    // INTERFACE: InformStatusListener
    // ========================================================================================================

    PoiServiceCallback(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onNearestStatusChanged(final InformStatus status) {
        // When the owner has no activity, the status is dropped rather than queued, so nothing
        // runs until an activity is attached again.
        if (owner.activity != null) {
            owner.activity.runOnUiThread(new PoiDispatchTask(this, status));
        }
    }
}
