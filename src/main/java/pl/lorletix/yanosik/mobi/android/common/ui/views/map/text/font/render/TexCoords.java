/*
 * Turns a rectangle inside a texture into normalized coordinates. For example, at width 512, x 128
 * and width 64 give left 0.25 and right 0.375.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render;

class TexCoords {

    public float left;
    public float right;
    public float top;
    public float bottom;

    public TexCoords(float textureWidth, float textureHeight, float x, float y, float width, float height) {
        left = x / textureWidth;
        top = y / textureHeight;
        right = left + width / textureWidth;
        bottom = top + height / textureHeight;
    }
}
