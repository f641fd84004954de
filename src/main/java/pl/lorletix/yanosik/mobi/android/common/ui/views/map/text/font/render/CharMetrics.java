/*
 * Picks one of three fixed sets of text metrics for drawing characters from a texture, based on
 * the value ScreenMetrics.getWidth() returns when the object is built. The constructor fills every
 * field, including the per-glyph width table and the drawable id. Afterwards the getters only read
 * those fields, so the scalar values of an instance never change. A caller that needs a different
 * set has to create a new instance.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render;

import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

public class CharMetrics {

    /**
     * The initializers repeat the values of the widest branch. The constructor assigns every one
     * of these fields in every branch, so these defaults are always overwritten.
     */
    private int charsResId = DrawableIds.chars_xhdpi;
    private int textureSize = 512;
    private float fontSize = 22.0f;
    private float scale = 0.004f;
    private float padding = 3f;
    private float spacing = 7f;
    /**
     * ascent, lineHeight and glyphWidths have no initializer and get their values only from the
     * constructor's branches.
     */
    private int ascent;
    private int lineHeight;
    private float[] glyphWidths;

    public CharMetrics() {
        // The width is read once here, so a later change in what ScreenMetrics reports does not
        // update an existing instance.
        int width = ScreenMetrics.getWidth();
        // The branches split the width into three ranges: below 400, 400 to 599, and 600 or more.
        // For example, a width of 480 takes the middle branch, giving fontSize 18, scale 0.0055,
        // ascent 22, lineHeight 28 and the widthsHdpi table.
        if (width < 400) {
            // textureSize is 512 in all three branches, so only the other values differ by width.
            textureSize = 512;
            fontSize = 15.0f;
            scale = 0.0075f;
            padding = 1f;
            spacing = 2f;
            ascent = 19;
            lineHeight = 24;
            // Each branch sets the width table and charsResId together, so the table and the
            // drawable id always come from the same branch.
            glyphWidths = widthsMdpi();
            charsResId = DrawableIds.chars_mdpi;
        } else if (width >= 400 && width < 600) {
            textureSize = 512;
            fontSize = 18.0f;
            scale = 0.0055f;
            padding = 5f;
            spacing = 7f;
            ascent = 22;
            lineHeight = 28;
            glyphWidths = widthsHdpi();
            charsResId = DrawableIds.chars_hdpi;
        } else {
            textureSize = 512;
            fontSize = 22.0f;
            scale = 0.004f;
            padding = 5f;
            spacing = 7f;
            ascent = 26;
            lineHeight = 34;
            glyphWidths = widthsXhdpi();
            charsResId = DrawableIds.chars_xhdpi;
        }
    }

    /**
     * Builds a new array from a fixed literal on each call, and the constructor calls it at most
     * once. Like the other two tables, its last entry is 0.
     */
    private float[] widthsMdpi() {
        return new float[]{
                4.64f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 5.8f, 9.28f,
                9.28f, 3.48f, 3.48f, 4.64f, 8.12f, 3.48f, 4.64f, 15.08f, 9.28f, 9.28f, 10.44f, 10.44f, 9.28f, 5.8f,
                9.28f, 9.28f, 9.28f, 5.8f, 9.28f, 9.28f, 9.28f, 12.76f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f,
                10.44f, 11.6f, 11.6f, 11.6f, 11.6f, 10.44f, 9.28f, 10.44f, 10.44f, 11.6f, 12.76f, 5.8f, 5.8f, 9.28f,
                11.6f, 10.44f, 9.28f, 15.08f, 12.76f, 12.76f, 11.6f, 12.76f, 11.6f, 11.6f, 11.6f, 11.6f, 10.44f, 10.44f,
                10.44f, 10.44f, 11.6f, 11.6f, 11.6f, 15.08f, 10.44f, 10.44f, 11.6f, 11.6f, 11.6f, 11.6f, 9.28f, 9.28f,
                9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 6.96f, 4.64f, 4.64f, 9.28f, 9.28f, 9.28f, 9.28f,
                9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 5.8f, 9.28f, 9.28f, 3.48f, 3.48f, 4.64f, 8.12f, 3.48f, 4.64f,
                15.08f, 9.28f, 9.28f, 10.44f, 10.44f, 9.28f, 5.8f, 9.28f, 9.28f, 9.28f, 5.8f, 9.28f, 9.28f, 9.28f,
                12.76f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 10.44f, 11.6f, 11.6f, 11.6f, 11.6f, 10.44f, 9.28f,
                10.44f, 10.44f, 11.6f, 12.76f, 5.8f, 5.8f, 9.28f, 11.6f, 10.44f, 9.28f, 15.08f, 12.76f, 12.76f, 11.6f,
                12.76f, 11.6f, 11.6f, 11.6f, 11.6f, 10.44f, 10.44f, 10.44f, 10.44f, 11.6f, 11.6f, 11.6f, 15.08f, 10.44f,
                10.44f, 11.6f, 11.6f, 11.6f, 11.6f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f,
                9.28f, 6.96f, 4.64f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f,
                9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 9.28f, 10.44f, 10.44f, 0
        };
    }

    /**
     * Table used only by the branch for widths from 400 to 599.
     */
    private float[] widthsHdpi() {
        return new float[]{
                4.64f, 11.6f, 11.6f, 11.6f, 10.44f, 10.44f, 10.44f, 11.6f, 10.44f, 10.44f, 10.44f, 6.96f,
                11.6f, 11.6f, 5.8f, 5.8f, 5.8f, 10.44f, 5.8f, 5.8f, 18.56f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 6.96f,
                10.44f, 10.44f, 10.44f, 6.96f, 11.6f, 11.6f, 11.6f, 16.24f, 10.44f, 10.44f, 10.44f, 10.44f, 10.44f,
                10.44f, 12.76f, 12.76f, 12.76f, 12.76f, 12.76f, 11.6f, 11.6f, 11.6f, 11.6f, 13.92f, 15.08f, 5.8f, 5.8f,
                11.6f, 12.76f, 11.6f, 10.44f, 18.56f, 15.08f, 15.08f, 12.76f, 13.92f, 13.92f, 13.92f, 12.76f, 12.76f,
                12.76f, 12.76f, 12.76f, 12.76f, 13.92f, 13.92f, 13.92f, 18.56f, 12.76f, 12.76f, 12.76f, 12.76f, 12.76f,
                12.76f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 9.28f, 5.8f, 4.64f, 11.6f,
                11.6f, 11.6f, 10.44f, 10.44f, 10.44f, 11.6f, 10.44f, 10.44f, 10.44f, 6.96f, 11.6f, 11.6f, 5.8f, 5.8f,
                5.8f, 10.44f, 5.8f, 5.8f, 18.56f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 6.96f, 10.44f, 10.44f, 10.44f,
                6.96f, 11.6f, 11.6f, 11.6f, 16.24f, 10.44f, 10.44f, 10.44f, 10.44f, 10.44f, 10.44f, 12.76f, 12.76f,
                12.76f, 12.76f, 12.76f, 11.6f, 11.6f, 11.6f, 11.6f, 13.92f, 15.08f, 5.8f, 5.8f, 11.6f, 12.76f, 11.6f,
                10.44f, 18.56f, 15.08f, 15.08f, 12.76f, 13.92f, 13.92f, 13.92f, 12.76f, 12.76f, 12.76f, 12.76f, 12.76f,
                12.76f, 13.92f, 13.92f, 13.92f, 18.56f, 12.76f, 12.76f, 12.76f, 12.76f, 12.76f, 12.76f, 11.6f, 11.6f,
                11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 9.28f, 5.8f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f,
                11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f, 11.6f,
                12.76f, 12.76f, 0
        };
    }

    /**
     * Table for widths of 600 or more, the same branch whose values the field initializers copy.
     */
    private float[] widthsXhdpi() {
        return new float[]{
                5.8f, 13.92f, 13.92f, 15.08f, 13.92f, 13.92f, 13.92f, 15.08f, 13.92f, 13.92f, 13.92f, 8.12f,
                15.08f, 15.08f, 6.96f, 6.96f, 6.96f, 12.76f, 6.96f, 6.96f, 22.04f, 15.08f, 15.08f, 15.08f, 15.08f,
                15.08f, 9.28f, 13.92f, 13.92f, 13.92f, 8.12f, 15.08f, 15.08f, 15.08f, 19.72f, 12.76f, 12.76f, 12.76f,
                12.76f, 12.76f, 12.76f, 16.24f, 16.24f, 16.24f, 16.24f, 16.24f, 13.92f, 13.92f, 13.92f, 13.92f, 17.4f,
                17.4f, 6.96f, 6.96f, 13.92f, 16.24f, 13.92f, 13.92f, 22.04f, 17.4f, 17.4f, 16.24f, 17.4f, 17.4f, 17.4f,
                16.24f, 16.24f, 15.08f, 15.08f, 15.08f, 15.08f, 17.4f, 17.4f, 17.4f, 22.04f, 16.24f, 16.24f, 15.08f,
                15.08f, 15.08f, 15.08f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f,
                11.6f, 6.96f, 5.8f, 13.92f, 13.92f, 15.08f, 13.92f, 13.92f, 13.92f, 15.08f, 13.92f, 13.92f, 13.92f,
                8.12f, 15.08f, 15.08f, 6.96f, 6.96f, 6.96f, 12.76f, 6.96f, 6.96f, 22.04f, 15.08f, 15.08f, 15.08f,
                15.08f, 15.08f, 9.28f, 13.92f, 13.92f, 13.92f, 8.12f, 15.08f, 15.08f, 15.08f, 19.72f, 12.76f, 12.76f,
                12.76f, 12.76f, 12.76f, 12.76f, 16.24f, 16.24f, 16.24f, 16.24f, 16.24f, 13.92f, 13.92f, 13.92f, 13.92f,
                17.4f, 17.4f, 6.96f, 6.96f, 13.92f, 16.24f, 13.92f, 13.92f, 22.04f, 17.4f, 17.4f, 16.24f, 17.4f, 17.4f,
                17.4f, 16.24f, 16.24f, 15.08f, 15.08f, 15.08f, 15.08f, 17.4f, 17.4f, 17.4f, 22.04f, 16.24f, 16.24f,
                15.08f, 15.08f, 15.08f, 15.08f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f,
                13.92f, 11.6f, 6.96f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f,
                13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 13.92f, 16.24f, 15.08f, 0
        };
    }

    /**
     * Each getter returns what the constructor set and recomputes nothing.
     */
    public int getTextureSize() {
        return textureSize;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getScale() {
        return scale;
    }

    public float getPadding() {
        return padding;
    }

    public float getSpacing() {
        return spacing;
    }

    public int getAscent() {
        return ascent;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into the result changes the
     * widths that every later caller sees.
     */
    public float[] getGlyphWidths() {
        return glyphWidths;
    }

    /**
     * Returns one of chars_mdpi, chars_hdpi or chars_xhdpi, whichever the constructor's branch
     * chose.
     */
    public int getCharsResId() {
        return charsResId;
    }
}
