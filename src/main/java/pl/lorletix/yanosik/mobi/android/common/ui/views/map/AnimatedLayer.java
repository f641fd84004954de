/*
 * Keeps one packed ARGB colour and a height. The getters split the colour into 0..1 channels with
 * android.graphics.Color, and update passes those channels to glColor4f.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds an ARGB colour that effects and labels read as GL components. The default colour is opaque
 * white (-1).
 */
public class AnimatedLayer {

    private int color;
    /**
     * Only stored and returned; nothing here uses it for drawing.
     */
    private int height;

    public AnimatedLayer() {
        // -1 is 0xFFFFFFFF, with all four channels at 255.
        this(-1);
    }

    public AnimatedLayer(int color) {
        this.color = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFrame(int color) {
        // Same as setColor, under the name BitmapTexture also uses for its colour.
        setColor(color);
    }

    public int getColor() {
        return color;
    }

    public float getRed() {
        // A channel of 0..255 divided by 255f gives GL's 0..1 range; for example, 0x80 gives about
        // 0.502.
        return Color.red(color) / 255f;
    }

    public float getGreen() {
        return Color.green(color) / 255f;
    }

    public float getBlue() {
        return Color.blue(color) / 255f;
    }

    public float getAlpha() {
        return Color.alpha(color) / 255f;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Sets the current GL colour to this one.
     */
    public void update(GL10 gl) {
        gl.glColor4f(getRed(), getGreen(), getBlue(), getAlpha());
    }
}
