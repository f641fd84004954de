/*
 * Declares a single release() call for objects that give up held resources.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer;

public interface Releasable {
    void release();
}
