/*
 * Draws the position arrow as two triangles from a fixed vertex array held in a native-order
 * direct buffer. setSpriteColor picks the colour from MapState by speed level and draw uses it, so
 * setSpriteColor must run first; until then color is 0, which draws opaque black.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.objects;

import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;

/**
 * The position arrow at the origin of the cursor frame. Standing still (speed level 0) it takes the
 * view's accent colour, moving the cursor colour.
 */
public class CursorMarker {

    /**
     * Two triangles share the tip (0, 0.35) and the notch (0, -0.1) and form the left and right
     * halves of the arrow; z is a constant 0.01.
     */
    private static final float[] ARROW = new float[] {
            0.0f, 0.35f, 0.01f,
            -0.25f, -0.25f, 0.01f,
            0.0f, -0.1f, 0.01f,
            0.0f, 0.35f, 0.01f,
            0.0f, -0.1f, 0.01f,
            0.25f, -0.25f, 0.01f
    };

    private final MapState state;
    private final FloatBuffer vertices;
    private int color;

    public CursorMarker(MapState state) {
        this.state = state;
        // Four bytes per float; GL reads native byte order, so the order is set before the float
        // view is taken.
        ByteBuffer buffer = ByteBuffer.allocateDirect(ARROW.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        vertices = buffer.asFloatBuffer();
        vertices.put(ARROW);
        // Rewinds so that GL reads from the first vertex.
        vertices.position(0);
    }

    public void setSpriteColor(int speedLevel) {
        color = speedLevel == 0 ? state.getAccentColor() : state.getCursorColor();
    }

    public void draw(GL10 gl) {
        // Alpha is forced to 1, whatever the colour's own alpha is.
        gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 1f);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        // 18 floats / 3 = 6 vertices, i.e. two triangles.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, ARROW.length / 3);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
