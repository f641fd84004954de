/*
 * bind and unbind bracket each draw; release frees the texture through the GL context it belongs
 * to.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture bound around a mesh draw and released with a GL context.
 */
public abstract class GlTexture {

    public abstract void bind(GL10 gl);

    public abstract void unbind(GL10 gl);

    public abstract void release(GL10 gl);
}
