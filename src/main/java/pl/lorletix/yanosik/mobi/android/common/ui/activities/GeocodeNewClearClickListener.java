/*
 * Dialog button handler that reloads the activity's groups and then dismisses the dialog it was
 * built with.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Dialog;
import android.view.View;

class GeocodeNewClearClickListener implements View.OnClickListener {
    final GeocodeNewActivity activity;
    private final Dialog dialog;

    GeocodeNewClearClickListener(GeocodeNewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        activity.reloadGroups();
        dialog.dismiss();
    }
}
