/*
 * Outcome callbacks for one batch send, which TrackService implements to update storage and
 * alarms.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;

public interface TrackListener {
    void onSendSuccess(List<GpsPosition> samples);

    void onSendFail(List<GpsPosition> samples);

    void onSendInactive();

    void onStopRequested();
}
