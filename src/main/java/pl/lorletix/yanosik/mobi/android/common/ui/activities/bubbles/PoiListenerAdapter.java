/*
 * Receives the nearest POI status as an InformStatusListener and posts a PoiShowTask to the owner
 * activity's UI thread, dropping the status when the owner has no activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatusListener;

class PoiListenerAdapter implements InformStatusListener {
    final BaseMapActivity outer;

    PoiListenerAdapter(BaseMapActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onNearestStatusChanged(final InformStatus status) {
        if (this.outer.activity != null) {
            this.outer.activity.runOnUiThread(new PoiShowTask(this, status));
        }

    }
}
