/*
 * Refresh-button handler for the details screen: if a service is bound, it shows the progress view
 * and asks only for messages, which onMessagesReceived then turns into rows.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.view.View;

class TrackDetailsRefreshListener implements View.OnClickListener {
    final TrackDetailsActivity owner;

    TrackDetailsRefreshListener(TrackDetailsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.trackService != null) {
            owner.progressView.setVisibility(View.VISIBLE);
            owner.trackService.sendGetMyMessages2();
        }
    }
}
