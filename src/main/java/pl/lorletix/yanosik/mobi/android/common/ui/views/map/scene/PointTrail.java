/*
 * Draws one textured mesh again and again, once at each added point, by moving its offset before
 * each ViewNode draw. The overrides only widen protected setters to public, so code outside the
 * package can set up the trail's texture, scale, rotation and vertices.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import android.graphics.PointF;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.GlTexture;

public class PointTrail extends TexturedNode {
    private List<PointF> points = new ArrayList<PointF>();

    public void addPoint(PointF point) {
        points.add(point);
    }

    @Override
    public void draw(GL10 gl) {
        // Clearing transformDirty after each point makes updateTransform recompute screen position
        // and scale for the next point's offset.
        for (PointF point : points) {
            this.setOffset(point.x, point.y);
            super.draw(gl);
            transformDirty = false;
        }
    }

    @Override
    public void setTexture(GlTexture texture) {
        super.setTexture(texture);
    }

    @Override
    public void setUserScale(float scale) {
        super.setUserScale(scale);
    }

    @Override
    public void setRotationEnabled(boolean enabled) {
        super.setRotationEnabled(enabled);
    }

    /**
     * Sets the buffer directly, with no scaling or copying; pair it with setVertexCount so the
     * count matches the buffer.
     */
    public void setVertexBuffer(FloatBuffer vertexBuffer) {
        this.vertexBuffer = vertexBuffer;
    }

    public void setVertexCount(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    @Override
    public void setScaleVertices(boolean scale) {
        super.setScaleVertices(scale);
    }

    @Override
    public void setVertices(float[] vertices) {
        super.setVertices(vertices);
    }
}
