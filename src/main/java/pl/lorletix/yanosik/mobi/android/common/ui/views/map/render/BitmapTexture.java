/*
 * Lazily uploads a bitmap as a GL texture and binds it together with its texture coordinates. The
 * bitmap is either given ready or decoded from a MarkerType's icon on the first upload. upload
 * runs from bind, and a non-null textureId marks the texture as uploaded. apply sets the colour
 * and then binds, unbind undoes the GL state that bind enabled, and release deletes the texture
 * and drops the bitmap.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

/**
 * A bitmap texture with its texture coordinates, uploaded on the first bind. As an effect it sets
 * the GL colour given by setFrame (opaque white by default), which tints the texture.
 */
public class BitmapTexture extends GlTexture implements GlCommand {

    private MarkerType type;
    private Bitmap bitmap;
    private boolean recycle;
    private FloatBuffer texCoords;
    /**
     * Null until uploaded and again after release; glGenTextures fills the one-element array.
     */
    private int[] textureId = null;
    /**
     * -1 is opaque white.
     */
    private int color = -1;

    public BitmapTexture(MarkerType type, float[] texCoords) {
        this.type = type;
        // Icons decoded here belong to this object, so they are always recycled after upload.
        this.recycle = true;
        setTexCoords(texCoords);
    }

    public BitmapTexture(Bitmap bitmap, float[] texCoords) {
        this(bitmap, texCoords, true);
    }

    /**
     * @param recycle whether the bitmap is recycled once uploaded; false for shared bitmaps.
     */
    public BitmapTexture(Bitmap bitmap, float[] texCoords, boolean recycle) {
        this.bitmap = bitmap;
        this.recycle = recycle;
        setTexCoords(texCoords);
    }

    private void setTexCoords(float[] coords) {
        // Direct buffer in native byte order, so GL can read it outside the Java heap; 4 bytes per
        // float, so 8 coordinates for a quad take 32 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        texCoords = buffer.asFloatBuffer();
        texCoords.put(coords);
        // Rewound so GL reads from the first coordinate.
        texCoords.position(0);
    }

    public void setFrame(int color) {
        this.color = color;
    }

    @Override
    public void apply(GL10 gl) {
        gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
        bind(gl);
    }

    private Bitmap loadBitmap() {
        // Decodes only when no bitmap is held, a type is set, the type has an icon id and the app
        // context exists; otherwise it returns what is held, which may be null.
        if (bitmap == null && type != null && MarkerType.getIconId(type) != 0 && YanosikApplication.getAppContext() != null) {
            bitmap = BitmapFactory.decodeResource(YanosikApplication.getAppContext().getResources(), MarkerType.getIconId(type));
        }
        return bitmap;
    }

    private boolean upload(GL10 gl) {
        // Already uploaded, so there is nothing to do.
        if (textureId != null) {
            return true;
        }
        Bitmap source = loadBitmap();
        // With nothing to upload, or a bitmap already recycled, bind skips all GL state.
        if (source == null || source.isRecycled()) {
            return false;
        }
        textureId = new int[1];
        gl.glGenTextures(1, textureId, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
        // Copies the pixels into the bound texture at mip level 0; from here on the Java bitmap is
        // not needed for drawing.
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, source, 0);
        // After release, a texture built from a given bitmap with recycle set has nothing left to
        // upload, while one built from a MarkerType decodes its icon again.
        if (recycle) {
            source.recycle();
            // Dropping the reference leaves a later release nothing to recycle.
            bitmap = null;
        }
        return true;
    }

    @Override
    public void bind(GL10 gl) {
        if (!upload(gl)) {
            return;
        }
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Alpha blending, so transparent icon pixels show what lies below.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Two tightly packed floats (s, t) per vertex.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
    }

    @Override
    public void unbind(GL10 gl) {
        // If the texture was never uploaded, bind enabled nothing, so there is nothing to disable.
        if (textureId == null) {
            return;
        }
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void release(GL10 gl) {
        if (textureId != null) {
            gl.glDeleteTextures(1, textureId, 0);
            textureId = null;
        }
        // Recycles only a bitmap this object owns; shared bitmaps passed with recycle false are
        // just dropped.
        if (recycle && bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
