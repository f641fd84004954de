/*
 * Holds the default palette as static int fields and returns them through the ColorSchemeValues
 * getters. The fields are public, static and not final, so an assignment from anywhere changes the
 * value every instance returns from then on. Each getter reads its field at call time and keeps no
 * copy.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style.theme;

public class DefaultTheme extends ColorSchemeValues
{
    /**
     * The colors are written as hexadecimal ints with 0xff in the top byte. The alert and warning
     * fields instead use -1.
     */
    public static int backgroundColor = 0xffe6e7e8;
    public static int textColor = 0xff4e7182;
    public static int borderColor = 0xff80b2fe;
    public static int routeColor = 0xffaae980;
    public static int accentColor = 0xffa7a9ab;
    public static int secondaryTextColor = 0xffbacad3;
    public static int markerColor = 0xff666666;
    /**
     * selectedColor and highlightColor share one value in this theme.
     */
    public static int selectedColor = 0xffffffff;
    public static int highlightColor = 0xffffffff;
    public static int roadColor = 0xffc4de9b;
    public static int shadowColor = 0xff7da7d8;
    public static int gridColor = 0xffd1d2d4;
    /**
     * Water and forest share one value here, while the gray and light themes give them different
     * values.
     */
    public static int waterColor = 0xff002633;
    public static int forestColor = 0xff002633;
    public static int labelColor = 0xff73909f;
    /**
     * -1 is the same int as 0xffffffff, so alert and warning hold the same value as selectedColor
     * and highlightColor above.
     */
    public static int alertColor = -1;
    public static int warningColor = -1;
    
    /**
     * Route outline and route highlight share one value here, while the gray and light themes give
     * them different values.
     */
    public static int routeOutlineColor = 0xff053341;
    public static int routeHighlightColor = 0xff053341;

    /**
     * Each getter returns its matching static field unchanged. For example, setting
     * DefaultTheme.textColor changes what getTextColor returns on every DefaultTheme instance.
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
