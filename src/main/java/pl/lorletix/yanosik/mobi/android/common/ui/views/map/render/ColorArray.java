/*
 * Binds a direct buffer of RGBA floats as the GL colour array for the draws in between; enable
 * goes before a draw and disable after it, so later draws do not read these colours.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Per-vertex colours (RGBA floats) enabled around a mesh draw.
 */
public class ColorArray {

    private FloatBuffer colors;

    public ColorArray(FloatBuffer colors) {
        this.colors = colors;
    }

    public void enable(GL10 gl) {
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        // Four floats per vertex, tightly packed with a stride of 0.
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
    }

    public void disable(GL10 gl) {
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
    }
}
