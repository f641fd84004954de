/*
 * RenderQueue.removeOverlapping uses it to find nodes whose owner overlaps a given occluder.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

public interface Occluder {
    boolean overlaps(Occluder other);
}
