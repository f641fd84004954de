/*
 * Callbacks for calling a track's contact number and opening a user's profile.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

public interface TrackActionListener {
    void onCall(long trackId, String phoneNumber);

    void onProfileClick(String userId);
}
