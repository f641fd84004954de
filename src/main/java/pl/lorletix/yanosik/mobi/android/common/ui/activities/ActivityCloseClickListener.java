package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

/**
 * Closes the owning DangerActivity on any click, whatever view was clicked.
 */
class ActivityCloseClickListener implements View.OnClickListener {
    final DangerActivity activity;

    ActivityCloseClickListener(DangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
