/*
 * No-argument callback invoked to report that an update happened.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

public interface UpdateListener {
    void onUpdate();
}
