/*
 * Click handler for the details screen's remove button; onClick has an empty body, so a click
 * changes nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.view.View;

class TrackDetailsDeleteListener implements View.OnClickListener {
    final TrackDetailsActivity owner;

    TrackDetailsDeleteListener(TrackDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
