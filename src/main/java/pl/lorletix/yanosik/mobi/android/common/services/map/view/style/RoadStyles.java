/*
 * Holds one BorderStyle per road type and fills them at construction with colors from the color
 * scheme chosen in preferences. setColors is the only method that stores a style in the map. For
 * any other type, getStyle returns a new BorderStyle that is not stored, so changes made through
 * setWidth, setWidthAndOffset or setDimensions only last for types setColors has already
 * registered.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import java.util.HashMap;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;

public class RoadStyles extends StyleBase {
    /**
     * These are static, so they are computed once when the class is initialized; later changes to
     * the scheme preference do not affect them.
     */
    public static final int DEFAULT_ROAD_FILL = loadColorScheme().getBackgroundColor();
    public static final int DEFAULT_ROAD_OUTLINE = loadColorScheme().getTextColor();
    private HashMap<RoadType, BorderStyle> styles = new HashMap<>();
    private int baseAlpha;

    public RoadStyles() {
        int mayorRoadColor = loadColorScheme().getBorderColor();
        int principalRoadColor = loadColorScheme().getRouteColor();

        int defaultFill = DEFAULT_ROAD_FILL;
        int defaultOutline = DEFAULT_ROAD_OUTLINE;
        int unpavedFill = loadColorScheme().getAccentColor();
        int unpavedOutline = loadColorScheme().getSecondaryTextColor();
        // baseAlpha takes the scheme's marker color value unchanged.
        this.baseAlpha = loadColorScheme().getMarkerColor();

        // NAVI_PATH has to be registered by setColors before setDimensions, or its widths would
        // land on a style that is not stored. Its widths are outline 8, glow 14, shadow 16 (3
        // lanes) and halo 30, with the last two scaled by screen width.
        setColors(RoadType.NAVI_PATH, 0xff000000, 0xff000000);
        setDimensions(RoadType.NAVI_PATH, 8f, 14f, 16f, 30f);
        setColors(RoadType.MajorHighway, mayorRoadColor, mayorRoadColor);
        setColors(RoadType.PrincipalHighway, principalRoadColor, principalRoadColor);
        setColors(RoadType.OtherHighwayRoad, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.ArterialRoad, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.CollectorRoad, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.ResidentialRoad, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.AlleyPrivateDriveway, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.Roundabout, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.MajorHighwayConnector, DEFAULT_ROAD_FILL, DEFAULT_ROAD_OUTLINE);
        setColors(RoadType.LowSpeedHighwayRamp, defaultFill, defaultOutline);
        setColors(RoadType.HighSpeedHighwayRamp, defaultFill, defaultOutline);
        setColors(RoadType.UnpavedRoad, unpavedFill, unpavedOutline);
    }

    public void setColors(RoadType cls, int internalColor, int borderColor) {
        BorderStyle style = getStyle(cls);
        style.setLineColor(internalColor);
        style.setOutlineColor(borderColor);
        this.styles.put(cls, style);
    }

    /**
     * Sets the outline width and clears glow, shadow and halo. For example, setWidth(type, 2.6)
     * leaves only a 2.6 outline visible.
     */
    public void setWidth(RoadType cls, float w) {
        setDimensions(cls, w, 0f, 0f, 0f);
    }

    /**
     * Puts the offset in the shadow slot, so it is scaled by screen width and gets a lane count,
     * while glow and halo are turned off.
     */
    public void setWidthAndOffset(RoadType cls, float w, float offset) {
        setDimensions(cls, w, 0f, offset, 0f);
    }

    public void setDimensions(RoadType cls, float outline, float outlineGlow, float shadow, float shadowGlow) {
        BorderStyle style = getStyle(cls);
        style.setOutlineWidth(outline);
        style.setGlowWidth(outlineGlow);
        style.setShadowWidth(shadow);
        style.setHaloWidth(shadowGlow);
    }

    public BorderStyle getStyle(RoadType cls) {
        return this.styles.containsKey(cls) ? this.styles.get(cls) : new BorderStyle();
    }

    public int getBaseAlpha() {
        return this.baseAlpha;
    }
}
