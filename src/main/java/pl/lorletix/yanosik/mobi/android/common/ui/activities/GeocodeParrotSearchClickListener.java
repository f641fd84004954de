/*
 * Search button handler: when any recent or favourite results exist it offers the export dialog,
 * otherwise it refreshes the results.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class GeocodeParrotSearchClickListener implements View.OnClickListener {
    final GeocodeParrotActivity activity;

    GeocodeParrotSearchClickListener(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Either non-empty list is enough, for example 1 recent and 0 favourite still opens the
        // dialog.
        if (activity.recentResults.size() > 0 || activity.favouriteResults.size() > 0) {
            activity.showExportDialog();
        } else {
            activity.refreshResults();
        }
    }
}
