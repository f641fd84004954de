/*
 * Pause, resume and release calls that a minimap component implements.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

public interface MinimapLifecycle {
    void pause();

    void resume();

    void release();
}
