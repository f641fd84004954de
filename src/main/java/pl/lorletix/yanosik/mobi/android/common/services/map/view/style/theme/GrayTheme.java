/*
 * Holds the gray palette as static int fields served through the ColorSchemeValues getters. As in
 * the other two themes, the fields are public, static and not final. Every instance therefore
 * shares them, and a reassignment is seen by all later getter calls.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme;

public class GrayTheme extends ColorSchemeValues
{
    /**
     * Background, text, secondary text, marker, selected, highlight, grid, water, forest, label,
     * route outline and route highlight match the light theme. Border, route, accent, road,
     * shadow, alert and warning differ.
     */
    public static int backgroundColor = 0xffffffff;
    public static int textColor = 0xff666666;
    public static int borderColor = 0xffa4a2a4;
    public static int routeColor = 0xffbdc2bd;
    public static int accentColor = 0xffcecac5;
    public static int secondaryTextColor = 0xff444444;
    public static int markerColor = 0xff666666;
    /**
     * Background and selected share 0xffffffff, and text and marker share 0xff666666.
     */
    public static int selectedColor = 0xffffffff;
    public static int highlightColor = 0xffe6e6e6;
    public static int roadColor = 0xffa4c694;
    public static int shadowColor = 0xffb5d7e6;
    /**
     * Grid and label share one value.
     */
    public static int gridColor = 0xff777777;
    public static int waterColor = 0xff2a3110;
    public static int forestColor = 0xff27374e;
    public static int labelColor = 0xff777777;
    /**
     * Alert and warning share one value, so getAlertColor and getWarningColor return the same int
     * unless one field is reassigned.
     */
    public static int alertColor = 0xffd6e3d6;
    public static int warningColor = 0xffd6e3d6;
    
    public static int routeOutlineColor = 0xff3f3f3f;
    public static int routeHighlightColor = 0xff222222;

    /**
     * Each getter returns its static field as stored. For example, assigning GrayTheme.routeColor
     * changes what getRouteColor returns on every GrayTheme instance.
     */
    @Override
    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    @Override
    public int getTextColor()
    {
        return textColor;
    }

    @Override
    public int getBorderColor()
    {
        return borderColor;
    }

    @Override
    public int getRouteColor()
    {
        return routeColor;
    }

    @Override
    public int getAccentColor()
    {
        return accentColor;
    }

    @Override
    public int getSecondaryTextColor()
    {
        return secondaryTextColor;
    }

    @Override
    public int getMarkerColor()
    {
        return markerColor;
    }

    @Override
    public int getSelectedColor()
    {
        return selectedColor;
    }

    @Override
    public int getHighlightColor()
    {
        return highlightColor;
    }

    @Override
    public int getRoadColor()
    {
        return roadColor;
    }

    @Override
    public int getShadowColor()
    {
        return shadowColor;
    }

    @Override
    public int getGridColor()
    {
        return gridColor;
    }

    @Override
    public int getWaterColor()
    {
        return waterColor;
    }

    @Override
    public int getForestColor()
    {
        return forestColor;
    }

    @Override
    public int getLabelColor()
    {
        return labelColor;
    }

    @Override
    public int getAlertColor()
    {
        return alertColor;
    }

    @Override
    public int getWarningColor()
    {
        return warningColor;
    }

    @Override
    public int getRouteOutlineColor()
    {
        return routeOutlineColor;
    }

    @Override
    public int getRouteHighlightColor()
    {
        return routeHighlightColor;
    }
}
