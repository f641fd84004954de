/*
 * Callback for a track edit: the change type on success, or a failure with no details.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;

public interface AutostopTrackListener {
    void onTrackEdited(ChangeType changeType);

    void onTrackEditFailed();
}
