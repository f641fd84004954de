/*
 * Click handler that forwards the stored track id to MyTracksAdapter's listener through onReject;
 * with no listener set the click is dropped.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
    final MyTracksAdapter adapter;
    private final long trackId;

    RejectClickListener(MyTracksAdapter adapter, long trackId) {
        this.adapter = adapter;
        this.trackId = trackId;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onReject(this.trackId);
        }
    }
}
