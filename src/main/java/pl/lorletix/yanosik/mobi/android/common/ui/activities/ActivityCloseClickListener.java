package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

/**
 * Closes the owning PoiSearchActivity on any click, whatever view was clicked.
 */
class ActivityCloseClickListener implements View.OnClickListener {
    final PoiSearchActivity activity;

    ActivityCloseClickListener(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
