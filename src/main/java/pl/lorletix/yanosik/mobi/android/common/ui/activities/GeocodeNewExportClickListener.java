/*
 * Dialog button handler that writes the favourite and recent points to storage, tells the user
 * with a long toast and closes the dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class GeocodeNewExportClickListener implements View.OnClickListener {
    final GeocodeNewActivity activity;
    private final Dialog dialog;

    GeocodeNewExportClickListener(GeocodeNewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // Both lists are saved together in one call; the toast uses activity.activity as its
        // context.
        activity.trackStorage.save(activity.favoritePoints, activity.recentPoints);
        Toast.makeText(activity.activity, StringResources.geocode_tracks_export_dialog, Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
