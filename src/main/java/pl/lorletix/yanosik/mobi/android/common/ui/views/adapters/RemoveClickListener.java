/*
 * Click handler that calls MyTracksAdapter.showCancelDialog with the track id captured for the
 * row; no listener check is made here.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final MyTracksAdapter adapter;
    private final long trackId;

    RemoveClickListener(MyTracksAdapter adapter, long trackId) {
        this.adapter = adapter;
        this.trackId = trackId;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showCancelDialog(this.trackId);
    }
}
