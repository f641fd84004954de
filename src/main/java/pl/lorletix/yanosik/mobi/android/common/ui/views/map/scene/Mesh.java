/*
 * Holds the geometry of one drawable GL ES 1.x object in direct native-order buffers and draws it
 * with glDrawArrays or, once indices are set, glDrawElements. Subclasses fill the buffers through
 * setVertices and setIndices and register GlCommand effects that run before every draw. They may
 * also set an Occluder owner, which RenderQueue uses to remove overlapping nodes. After dispose()
 * the mesh no longer draws.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.GlCommand;

public abstract class Mesh {
    private static long instanceCount = Long.MIN_VALUE;

    protected FloatBuffer vertexBuffer = null;
    protected ShortBuffer indexBuffer = null;

    protected int vertexCount = -1;
    protected int indexCount = -1;
    protected int vertexStride = 3;

    private int zOrder = 1;
    protected boolean disposed = false;
    protected boolean scaleVertices = true;

    protected List<GlCommand> effects = new ArrayList<GlCommand>();
    protected Occluder owner;
    protected int primitiveMode = DrawMode.TRIANGLES.getValue();

    public Mesh() {
        ++instanceCount;
    }

    public void draw(GL10 gl) {
        // Nothing is drawn before setVertices has run or after dispose().
        if (vertexBuffer == null || disposed) return;

            // Effects are applied in insertion order on every frame, before the vertex pointer is
            // set.
            synchronized (effects) {
                for (GlCommand effect : effects)
                    effect.apply(gl);
        }

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        if (vertexBuffer != null)
            gl.glVertexPointer(vertexStride, GL10.GL_FLOAT, 0, vertexBuffer);

        // Without indices all vertexCount vertices are drawn in order; with indices, indexCount
        // 16-bit values pick them, so at most 65536 distinct vertices can be referenced.
        if (indexBuffer == null)
            gl.glDrawArrays(primitiveMode, 0, vertexCount);
        else gl.glDrawElements(
            primitiveMode,
            indexCount,
            GL10.GL_UNSIGNED_SHORT,
            indexBuffer
        );

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    /**
     * Scaling mutates the caller's array, so 0.5 becomes 10.0. Call setVertexStride first, because
     * vertexCount uses the stride current at this call: 9 floats at stride 3 give 3 vertices.
     */
    protected void setVertices(float[] vertices) {
        // Vertices are given in map units and scaled up in place
        if (scaleVertices)
            for (int i = 0; i < vertices.length; i++)
                vertices[i] *= 20.0f;

        // Four bytes per float; GL reads client arrays from direct buffers in native byte order.
        ByteBuffer tmpBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
        tmpBuffer.order(ByteOrder.nativeOrder());

        vertexBuffer = tmpBuffer.asFloatBuffer();
        vertexBuffer.put(vertices);
        // Rewinds so that GL reads from the first element.
        vertexBuffer.position(0);
        vertexCount = vertices.length / vertexStride;
    }

    protected void setIndices(short [] indices) {
        // Two bytes per short index.
        ByteBuffer tmpBuffer = ByteBuffer.allocateDirect(indices.length*2);
        tmpBuffer.order(ByteOrder.nativeOrder());

        indexBuffer = tmpBuffer.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
        indexCount = indices.length;
    }

    /**
     * Null effects are ignored.
     */
    protected void addEffect(GlCommand effect) {
        if (effect != null)
            effects.add(effect);
    }

    public void setPrimitiveMode(DrawMode mode) {
        primitiveMode = mode.getValue();
    }

    protected void setVertexStride(int stride) {
        vertexStride = stride;
    }

    protected void setScaleVertices(boolean scale) {
        scaleVertices = scale;
    }

    public Occluder getOwner() {
        return owner;
    }

    public void setOwner(Occluder owner) {
        this.owner = owner;
    }

    public int getZOrder() {
        return zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public long getInstanceId() {
        return instanceCount;
    }

    /**
     * Clears effects and drops the buffers and owner; from then on the flag makes draw and
     * TexturedNode.isDrawable return early.
     */
    public void dispose() {
        disposed = true;

        effects.clear();
        owner = null;
        vertexBuffer = null;
        indexBuffer = null;
    }
}
