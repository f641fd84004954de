/*
 * Holds general map view settings: day or night mode, stroke width, alpha, label and icon
 * switches, two rectangles, and four color roles that each have a day and a night value. The color
 * getters return the day value only when mode is DAY_MODE and the night value for any other mode.
 * Four of the colors come from the color scheme chosen in preferences when the object is created.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import android.graphics.RectF;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;

public class MapViewStyle extends StyleBase {
    private MapMode mode = MapMode.DAY_MODE;
    private int strokeWidth = 1;
    /**
     * Starts at 0 until setAlpha is called.
     */
    private float alpha = 0f;
    private boolean labelsEnabled = true;
    private boolean iconsEnabled = true;
    /**
     * Each of these four initializers calls loadColorScheme separately.
     */
    private int dayPrimaryColor = loadColorScheme().getAlertColor();
    private int daySecondaryColor = loadColorScheme().getWarningColor();
    private int nightPrimaryColor = loadColorScheme().getRouteOutlineColor();
    private int nightSecondaryColor = loadColorScheme().getRouteHighlightColor();
    private int dayAccentColor = 0xffff0000;
    private int dayHighlightColor = 0xff00ff00;
    private int nightAccentColor = 0xff082236;
    /**
     * Field initializers run in textual order, so this copies the night primary color already
     * loaded above. Moving this line above nightPrimaryColor would copy 0 instead.
     */
    private int nightHighlightColor = nightPrimaryColor;
    /**
     * Both rectangles start at left -20, top -10, right 20, bottom 20, which is 40 wide and 30
     * high. Each is its own instance.
     */
    private RectF primaryRect = new RectF(-20, -10, 20, 20);
    private RectF secondaryRect = new RectF(-20, -10, 20, 20);

    public int getPrimaryColor() {
        return this.mode == MapMode.DAY_MODE ? this.dayPrimaryColor : this.nightPrimaryColor;
    }

    public int getSecondaryColor() {
        return this.mode == MapMode.DAY_MODE ? this.daySecondaryColor : this.nightSecondaryColor;
    }

    public int getAccentColor() {
        return this.mode == MapMode.DAY_MODE ? this.dayAccentColor : this.nightAccentColor;
    }

    public int getHighlightColor() {
        return this.mode == MapMode.DAY_MODE ? this.dayHighlightColor : this.nightHighlightColor;
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
    }

    public void setIconsEnabled(boolean iconsEnabled) {
        this.iconsEnabled = iconsEnabled;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public boolean isLabelsEnabled() {
        return this.labelsEnabled;
    }

    public boolean isIconsEnabled() {
        return this.iconsEnabled;
    }

    public MapMode getMode() {
        return mode;
    }

    public void setMode(MapMode mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored RectF itself, so changes made to it by a caller show up in this style.
     */
    public RectF getPrimaryRect() {
        return primaryRect;
    }

    public void setPrimaryRect(RectF primaryRect) {
        this.primaryRect = primaryRect;
    }

    public RectF getSecondaryRect() {
        return secondaryRect;
    }

    public void setSecondaryRect(RectF secondaryRect) {
        this.secondaryRect = secondaryRect;
    }
}
