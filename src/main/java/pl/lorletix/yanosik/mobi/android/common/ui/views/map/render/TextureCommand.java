/*
 * A GlCommand that sets the current GL colour before a draw, either from a fixed ARGB int or by
 * letting an AnimatedLayer update the GL state on each apply.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.render;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;

/**
 * Sets the GL colour, either fixed or read from a colour holder on each draw.
 */
public class TextureCommand implements GlCommand {

    private AnimatedLayer holder;
    private int color;

    public TextureCommand(AnimatedLayer holder) {
        this.holder = holder;
    }

    public TextureCommand(int color) {
        this.color = color;
    }

    @Override
    public void apply(GL10 gl) {
        // The holder wins whenever it is set; the int constructor leaves it null, so the fixed
        // colour is used.
        if (holder != null) {
            holder.update(gl);
        } else {
            // Channels go from 0–255 to GL's 0–1, e.g. an alpha of 0x80 (128) becomes about 0.5.
            gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f);
        }
    }
}
