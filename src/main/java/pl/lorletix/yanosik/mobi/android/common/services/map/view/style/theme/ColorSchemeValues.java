/*
 * Abstract set of nineteen int colours for one map theme; each concrete theme supplies every
 * value, and callers read colours only through these getters. The ints are returned in whatever
 * form the theme supplies; nothing here checks or converts them.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme;

/**
 * Colours of one map theme. Roads: background (fill), text (outline), border (major highway),
 * route (principal highway), accent and secondary text (unpaved fill and outline), marker (base
 * value of road styles); selected and highlight are the narrow and wide label defaults; road,
 * shadow and grid are the day green area, water area and railway; forest, water and label the
 * night ones; alert and warning the day primary and secondary colours, route outline and route
 * highlight the night ones.
 */
public abstract class ColorSchemeValues
{
    /**
     * Adding a getter here forces every theme subclass to implement it before it compiles.
     */
    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    public abstract int getBorderColor();

    public abstract int getRouteColor();

    public abstract int getAccentColor();

    public abstract int getSecondaryTextColor();

    public abstract int getMarkerColor();

    public abstract int getSelectedColor();

    public abstract int getHighlightColor();

    public abstract int getRoadColor();

    public abstract int getShadowColor();

    public abstract int getGridColor();

    public abstract int getWaterColor();

    public abstract int getForestColor();

    public abstract int getLabelColor();

    public abstract int getAlertColor();

    public abstract int getWarningColor();

    public abstract int getRouteOutlineColor();

    public abstract int getRouteHighlightColor();
}
