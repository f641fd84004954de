/*
 * Refresh-button handler for the my-tracks screen: if the activity has a bound service, it shows
 * the progress view and asks again for the user's tracks and messages.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.view.View;

class AutostopRefreshListener implements View.OnClickListener {
    final AutostopTracksActivity owner;

    AutostopRefreshListener(AutostopTracksActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.trackService != null) {
            owner.progressView.setVisibility(View.VISIBLE);
            owner.trackService.sendGetMyTracks2();
            owner.trackService.sendGetMyMessages2();
        }
    }
}
