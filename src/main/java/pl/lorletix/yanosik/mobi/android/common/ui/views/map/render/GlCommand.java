/*
 * Implemented by LineWidth and TextureCommand; apply changes GL state and draws nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL state change applied before a mesh is drawn.
 */
public interface GlCommand {
    void apply(GL10 gl);
}
