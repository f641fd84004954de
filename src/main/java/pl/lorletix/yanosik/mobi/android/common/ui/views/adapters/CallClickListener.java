/*
 * Click handler that passes a track id and phone number, both captured when the row was built, to
 * TrackListAdapter's listener through onCall. The click is ignored while that listener is null.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final TrackListAdapter adapter;
    private final long trackId;
    private final String phoneNumber;

    CallClickListener(TrackListAdapter adapter, long trackId, String phoneNumber) {
        this.adapter = adapter;
        this.trackId = trackId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onCall(this.trackId, this.phoneNumber);
        }
    }
}
