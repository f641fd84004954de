/*
 * Dialog button handler that saves the favourite and recent results through resultLoader, shows a
 * long confirmation toast and closes the dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class GeocodeParrotExportClickListener implements View.OnClickListener {
    final GeocodeParrotActivity activity;
    private final Dialog dialog;

    GeocodeParrotExportClickListener(GeocodeParrotActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Both lists are saved in one call; the toast uses hostActivity as its context.
        activity.resultLoader.save(activity.favouriteResults, activity.recentResults);
        Toast.makeText(activity.hostActivity, StringResources.geocode_tracks_export_dialog, Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
