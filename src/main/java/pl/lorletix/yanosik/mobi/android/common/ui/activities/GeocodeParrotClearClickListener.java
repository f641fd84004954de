/*
 * Dialog button handler that refreshes the activity's results and then dismisses the dialog it was
 * built with.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Dialog;
import android.view.View;

class GeocodeParrotClearClickListener implements View.OnClickListener {
    final GeocodeParrotActivity activity;
    private final Dialog dialog;

    GeocodeParrotClearClickListener(GeocodeParrotActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        activity.refreshResults();
        dialog.dismiss();
    }
}
