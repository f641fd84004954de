/*
 * Declares what a map layer provides: two MapLayers accessors, a MapState view and a Material
 * style, three no-argument lifecycle hooks, and three draw passes that each take the GL10 context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapLayers;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.style.Material;

public interface MapLayer {
    MapLayers getOutline();
    MapLayers getFill();

    MapState getView();
    Material getStyle();

    void prepare();
    void attach();
    void detach();

    void drawBackground(GL10 gl);
    void drawForeground(GL10 gl);
    void drawOverlay(GL10 gl);
}
