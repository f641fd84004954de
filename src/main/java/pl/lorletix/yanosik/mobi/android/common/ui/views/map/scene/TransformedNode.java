/*
 * Wraps Mesh.draw between enabling and disabling an optional ColorArray; nothing is enabled when
 * the mesh has no vertices or is disposed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.ColorArray;

public abstract class TransformedNode extends Mesh {
    private ColorArray transform;

    @Override
    public void draw(GL10 gl) {
        if (vertexBuffer != null && !disposed) {
            if (transform != null)
                transform.enable(gl);

            super.draw(gl);

            if (transform != null)
                transform.disable(gl);
        }
    }

    protected void setTransform(ColorArray transform) {
        this.transform = transform;
    }
}
