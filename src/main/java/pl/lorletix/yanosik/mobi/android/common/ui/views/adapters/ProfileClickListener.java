/*
 * Click handler that sends the user id captured for a track row to TrackListAdapter's listener
 * through onProfileClick, unless no listener is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final TrackListAdapter adapter;
    private final String userId;

    ProfileClickListener(TrackListAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onProfileClick(this.userId);
        }
    }
}
