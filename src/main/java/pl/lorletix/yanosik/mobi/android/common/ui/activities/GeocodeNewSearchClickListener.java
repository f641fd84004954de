/*
 * Search button handler: when any recent or favourite points exist it offers the export dialog,
 * otherwise it reloads the groups.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class GeocodeNewSearchClickListener implements View.OnClickListener {
    final GeocodeNewActivity activity;

    GeocodeNewSearchClickListener(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Either non-empty list is enough, for example 0 recent and 1 favourite still opens the
        // dialog.
        if (activity.recentPoints.size() > 0 || activity.favoritePoints.size() > 0) {
            activity.showExportDialog();
            activity.updateExportButtonText();
        } else {
            activity.reloadGroups();
        }
    }
}
