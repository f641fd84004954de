/*
 * Dialog button handler that reports a track. It wraps the stored id in a new AutostopRoute and
 * passes it to the adapter's altListener through onReport.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.content.DialogInterface;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;

class ReportClickListener implements android.content.DialogInterface.OnClickListener {
    final MyTracksAdapter adapter;
    private final long trackId;

    ReportClickListener(MyTracksAdapter adapter, long trackId) {
        this.adapter = adapter;
        this.trackId = trackId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.adapter.altListener != null) {
            // Only the track id is filled in before the model is passed on.
            AutostopRoute model = new AutostopRoute();
            model.setTrackId(this.trackId);
            this.adapter.altListener.onReport(model);
        }
    }
}
