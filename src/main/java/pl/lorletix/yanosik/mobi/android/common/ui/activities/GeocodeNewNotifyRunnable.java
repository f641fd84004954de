/*
 * Runnable that makes the expandable list redraw from its adapter's current data and logs a
 * warning each time it runs.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class GeocodeNewNotifyRunnable implements Runnable {
    final GeocodeNewActivity activity;

    GeocodeNewNotifyRunnable(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.expandableAdapter.notifyDataSetChanged();
        Logger.logWarning("____notify listview");
    }
}
