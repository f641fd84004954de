/*
 * A GlCommand holding one fixed width; apply sets it, and it holds for every later line draw until
 * changed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sets the GL line width.
 */
public class LineWidth implements GlCommand {

    private float width;

    public LineWidth(float width) {
        this.width = width;
    }

    @Override
    public void apply(GL10 gl) {
        gl.glLineWidth(width);
    }
}
