/*
 * Builds and draws a two-colour vertical gradient quad as a four-vertex triangle strip. setColors
 * rebuilds the vertex positions only when the view size changes. setGradient only stores the
 * colours, and draw writes them into the colour buffer each time, bottom pair first and then top
 * pair. Depth testing is off during the draw and is switched back on afterwards, so draw always
 * leaves it enabled.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.objects;

import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The map backdrop: a quad behind the map, from the top colour at the horizon to the bottom colour
 * near the viewer. setColors sizes it to the view (width and height in pixels).
 */
public class GradientOverlay {

    /**
     * Half height of the view at the backdrop's depth of 4 with a 45 degree field of view.
     */
    private static final float HALF_HEIGHT = 1.66f;

    private FloatBuffer vertices;
    private FloatBuffer colors;
    /**
     * Opaque white until setGradient is called.
     */
    private int topColor = 0xffffffff;
    private int bottomColor = 0xffffffff;
    /**
     * Last size given to setColors; both start at 0, so the constructor's 1 x 1 call always builds
     * the quad.
     */
    private int width, height;

    public GradientOverlay() {
        vertices = allocate(12);
        colors = allocate(16);
        setColors(1, 1);
    }

    private static FloatBuffer allocate(int floats) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(floats * 4);
        buffer.order(ByteOrder.nativeOrder());
        return buffer.asFloatBuffer();
    }

    public void setGradient(int top, int bottom) {
        topColor = top;
        bottomColor = bottom;
    }

    public void setColors(int width, int height) {
        if (width == this.width && height == this.height) {
            return;
        }
        this.width = width;
        this.height = height;
        // The half width follows the aspect ratio and is tripled, e.g. a 1080 x 1920 view gives
        // 1.66 * 0.5625 * 3 ≈ 2.80; a zero height falls back to an aspect ratio of 1.
        float halfWidth = HALF_HEIGHT * (height > 0 ? (float) width / height : 1f) * 3f;
        float bottom = -HALF_HEIGHT * 3f;
        // The quad runs from -4.98 to 9.96, so it reaches further above the centre than below it.
        float top = HALF_HEIGHT * 6f;
        vertices.position(0);
        // The order bottom-left, bottom-right, top-left, top-right suits a triangle strip and
        // matches the colour order in draw.
        vertices.put(new float[] { -halfWidth, bottom, 0f, halfWidth, bottom, 0f, -halfWidth, top, 0f, halfWidth, top, 0f });
        vertices.position(0);
    }

    public void draw(GL10 gl) {
        // Colours are refilled on every draw, so setGradient takes effect on the next frame
        // without rebuilding the vertices.
        colors.position(0);
        putColor(bottomColor);
        putColor(bottomColor);
        putColor(topColor);
        putColor(topColor);
        colors.position(0);

        gl.glDisable(GL10.GL_DEPTH_TEST);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnable(GL10.GL_DEPTH_TEST);
    }

    private void putColor(int color) {
        colors.put(Color.red(color) / 255f);
        colors.put(Color.green(color) / 255f);
        colors.put(Color.blue(color) / 255f);
        colors.put(Color.alpha(color) / 255f);
    }
}
