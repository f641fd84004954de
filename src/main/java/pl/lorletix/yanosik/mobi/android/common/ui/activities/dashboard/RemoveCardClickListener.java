/*
 * Click handler for the remove-card button. It opens the activity's non-cancelable confirmation
 * dialog instead of acting at once.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.view.View;

final class RemoveCardClickListener implements View.OnClickListener {
    final OrlenVitayActivity activity;

    RemoveCardClickListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRemoveCardDialog();
    }
}
