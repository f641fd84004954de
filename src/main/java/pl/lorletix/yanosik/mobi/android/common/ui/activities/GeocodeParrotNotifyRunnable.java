/*
 * Runnable that makes the results list redraw from resultListAdapter's current data.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class GeocodeParrotNotifyRunnable implements Runnable {
    final GeocodeParrotActivity activity;

    GeocodeParrotNotifyRunnable(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultListAdapter.notifyDataSetChanged();
    }
}
