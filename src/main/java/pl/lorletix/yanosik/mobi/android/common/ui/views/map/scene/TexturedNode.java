/*
 * A ViewNode that binds an optional GlTexture around drawing its mesh; ViewNode.draw supplies the
 * positioning transforms and then calls drawContent. The texture is freed through
 * releaseResources, which RenderQueue.releasePending calls with the GL context.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.GlCommand;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.GlTexture;

public class TexturedNode extends ViewNode {
    private GlTexture texture;

    @Override
    public boolean isDrawable() {
        return vertexBuffer != null && !disposed;
    }

    protected void setTexture(GlTexture texture) {
        this.texture = texture;
    }

    @Override
    public void drawContent(GL10 gl) {
        // Effects run before the texture is bound; the texture is unbound after drawing, so later
        // meshes draw without it.
        for (GlCommand command : effects)
            command.apply(gl);

        if (texture != null)
            texture.bind(gl);

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        if (vertexBuffer != null)
            gl.glVertexPointer(vertexStride, GL10.GL_FLOAT, 0, vertexBuffer);

        if (indexBuffer == null)
            gl.glDrawArrays(primitiveMode, 0, vertexCount);
        else gl.glDrawElements(
            primitiveMode,
            indexCount,
            GL10.GL_UNSIGNED_SHORT,
            indexBuffer
        );

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);

        if (texture != null)
            texture.unbind(gl);
    }

    /**
     * Needs the GL context: frees the texture first, then disposes the mesh.
     */
    public void releaseResources(GL10 gl) {
        if (texture != null)
            texture.release(gl);

        dispose();
    }
}
