/*
 * Holds interleaved vertex data, and optionally 16-bit indices, in direct native-order buffers and
 * hands them to OpenGL ES 1.x client-state arrays. The expected order of calls is setVertices (and
 * setIndices when indices exist), then bindPointers, one or more draw calls, then unbindPointers.
 * Each vertex is packed as position, then color, then texture coordinates, then normal, and each
 * optional part is present only when its flag is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlVertexBuffer {

    final GL10 gl;
    final boolean useColor;
    final boolean useTexture;
    final boolean useNormals;
    public final int positionSize;
    public final int vertexSize;
    public final int vertexStride;
    final IntBuffer vertexBuffer;
    final ShortBuffer indexBuffer;
    public int vertexCount;
    public int indexCount;
    final int[] tempVertices;

    public GlVertexBuffer(GL10 gl, int maxVertices, int maxIndices, boolean useColor, boolean useTexture, boolean useNormals) {
        this(gl, maxVertices, maxIndices, useColor, useTexture, useNormals, false);
    }

    public GlVertexBuffer(GL10 gl, int maxVertices, int maxIndices, boolean useColor, boolean useTexture, boolean useNormals, boolean use3D) {
        this.gl = gl;
        this.useColor = useColor;
        this.useTexture = useTexture;
        this.useNormals = useNormals;
        this.positionSize = use3D ? 3 : 2;
        // The size is counted in floats. For example, 2D with texture only gives 2 + 2 = 4 floats
        // per vertex and a stride of 16 bytes.
        this.vertexSize = (useColor ? 4 : 0) + positionSize + (useTexture ? 2 : 0) + (useNormals ? 3 : 0);
        this.vertexStride = vertexSize * 4;
        // GL reads this memory through the pointer calls, which is why the buffer is direct and in
        // native byte order.
        ByteBuffer buffer = ByteBuffer.allocateDirect(vertexStride * maxVertices);
        buffer.order(ByteOrder.nativeOrder());
        vertexBuffer = buffer.asIntBuffer();

        // With maxIndices of 0 or less, no index buffer exists, setIndices cannot be used, and
        // draw falls back to glDrawArrays.
        if (maxIndices > 0) {
            buffer = ByteBuffer.allocateDirect(maxIndices * 2);
            buffer.order(ByteOrder.nativeOrder());
            indexBuffer = buffer.asShortBuffer();
        } else {
            indexBuffer = null;
        }
        this.vertexCount = 0;
        this.indexCount = 0;
        this.tempVertices = new int[vertexStride * maxVertices / 4];
    }

    public void clearIndices() {
        if (indexBuffer != null) indexBuffer.clear();
    }

    /**
     * count is in floats, not vertices, and must not exceed vertexSize times maxVertices or
     * tempVertices overflows. For example, 16 floats at vertexSize 4 give a vertexCount of 4.
     */
    public void setVertices(float[] vertices, int offset, int count) {
        vertexBuffer.clear();
        int len = offset + count;
        // floats are stored as raw int bits in the int-backed vertex buffer
        for (int i = offset, j = 0; i < len; i++, j++)
            tempVertices[j] = Float.floatToRawIntBits(vertices[i]);
        vertexBuffer.put(tempVertices, 0, count);
        vertexBuffer.flip();
        vertexCount = count / vertexSize;
    }

    public void setIndices(short[] indices, int offset, int count) {
        indexBuffer.clear();
        indexBuffer.put(indices, offset, count);
        indexBuffer.flip();
        indexCount = count;
    }

    public void bindPointers() {
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Each pointer call takes the buffer's current position as the start of that attribute.
        // The position is therefore moved to the attribute's float offset before each call.
        vertexBuffer.position(0);
        gl.glVertexPointer(positionSize, GL10.GL_FLOAT, vertexStride, vertexBuffer);
        if (useColor) {
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            vertexBuffer.position(positionSize);
            gl.glColorPointer(4, GL10.GL_FLOAT, vertexStride, vertexBuffer);
        }
        if (useTexture) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            vertexBuffer.position(positionSize + (useColor ? 4 : 0));
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexStride, vertexBuffer);
        }
        if (useNormals) {
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            vertexBuffer.position(positionSize + (useColor ? 4 : 0) + (useTexture ? 2 : 0));
            gl.glNormalPointer(GL10.GL_FLOAT, vertexStride, vertexBuffer);
        }
    }

    /**
     * With indices, offset is the first index and numVertices is the number of indices read.
     * Without indices, they are the first vertex and the vertex count.
     */
    public void draw(int primitiveType, int offset, int numVertices) {
        if (indexBuffer != null) {
            indexBuffer.position(offset);
            gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indexBuffer);
        } else
            gl.glDrawArrays(primitiveType, offset, numVertices);
    }

    public void unbindPointers() {
        if (useColor)
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        if (useTexture)
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        if (useNormals)
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }
}
