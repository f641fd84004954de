/*
 * Callbacks for accepting or rejecting a track, identified by its id.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

public interface ItemActionListener {
    void onAccept(long trackId);

    void onReject(long trackId);
}
