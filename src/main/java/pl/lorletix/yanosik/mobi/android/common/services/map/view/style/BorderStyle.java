/*
 * Describes how one road class is stroked: a line color, an outline color and four layered widths
 * (outline, glow, shadow and halo). Each width setter also turns its layer on when the width is
 * positive and off otherwise. Halo and shadow widths are stored after division by a factor derived
 * from screen width, while outline and glow widths are stored as given.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class BorderStyle extends StyleBase {
    private boolean outlineVisible = false;
    private boolean glowVisible = true;
    private boolean shadowVisible = false;
    private boolean haloVisible = true;
    private int lineColor = 0xffffffff;
    private int outlineColor = 0xff666666;
    /**
     * Set only by setShadowWidth, and stays 0 until that is called.
     */
    private int shadowLaneCount;
    private float outlineWidth = 0f;
    private float glowWidth = 2f;
    private float shadowWidth = 0;
    private float haloWidth = 2f;

    public boolean isOutlineVisible() {
        return this.outlineVisible;
    }

    public boolean isGlowVisible() {
        return this.glowVisible;
    }

    public boolean isShadowVisible() {
        return this.shadowVisible;
    }

    public boolean isHaloVisible() {
        return this.haloVisible;
    }

    public float getOutlineWidth() {
        return this.outlineWidth;
    }

    public void setOutlineWidth(float width) {
        this.outlineVisible = width > 0;
        this.outlineWidth = width;
    }

    public void setGlowWidth(float width) {
        this.glowVisible = width > 0;
        this.glowWidth = width;
    }

    public float getGlowWidth() {
        return this.glowWidth;
    }

    public float getHaloWidth() {
        return this.haloWidth;
    }

    public void setHaloWidth(float width) {
        this.haloVisible = width > 0;
        this.haloWidth = scaleByScreen(width);
    }

    public float getShadowWidth() {
        return this.shadowWidth;
    }

    /**
     * Example: width 16 gives round(2.91) = 3 lanes; width 8 gives 1, which is dropped to 0; width
     * 30 gives 5, which is capped at 4. The lane count uses the unscaled width, and the stored
     * shadow width uses the scaled one.
     */
    public void setShadowWidth(float width) {
        this.shadowVisible = width > 0;
        // Lane count derived from width, 0 below 2 and capped at 4
        this.shadowLaneCount = Math.round(width / 5.5f);
        if (this.shadowLaneCount < 2)
            this.shadowLaneCount = 0;
        if (this.shadowLaneCount > 4)
            this.shadowLaneCount = 4;
        this.shadowWidth = scaleByScreen(width);
    }

    public int getShadowLaneCount() {
        return this.shadowLaneCount;
    }

    /**
     * Example: on a screen 1080 wide, a width of 30 becomes 30 / 21600, about 0.0014.
     */
    private float scaleByScreen(float variable) {
        return variable / (20f * ScreenMetrics.getWidth());
    }

    public int getLineColor() {
        return this.lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getOutlineColor() {
        return this.outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }
}
