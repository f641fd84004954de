/*
 * Rewrites the road widths in a RoadStyles for one zoom level. Zoom 9 sets plain outline widths.
 * Zooms 10 to 14 clear the outline and set a shadow width instead, plus a halo for most classes,
 * with sizes that grow with zoom and screen width. Any other zoom leaves the styles untouched.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.style;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.RoadType;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;

public class RoadWidthUpdater {

    public static void applyStyleForZoom(RoadStyles style, int zoom) {
        // From zoom 10 to 13 the factor doubles at each step, then it rises to 20 at zoom 14.
        if (zoom == 9) applyBaseWidths(style, 1.0f);

        else if (zoom == 10) applyOutlineWidths(style, 2.0f);
        else if (zoom == 11) applyOutlineWidths(style, 4.0f);
        else if (zoom == 12) applyOutlineWidths(style, 8.0f);
        else if (zoom == 13) applyOutlineWidths(style, 16.0f);
        else if (zoom == 14) applyOutlineWidths(style, 20.0f);
    }

    /**
     * Each setWidth clears glow, shadow and halo, so this also undoes a layout set earlier for
     * zoom 10 or above.
     */
    private static void applyBaseWidths(RoadStyles style, float widthFactor) {
        style.setWidth(RoadType.MajorHighway, 4.5f * widthFactor);
        style.setWidth(RoadType.PrincipalHighway, 4.0f * widthFactor);
        style.setWidth(RoadType.OtherHighwayRoad, 3.5f * widthFactor);
        style.setWidth(RoadType.ArterialRoad, 2.6f * widthFactor);
        style.setWidth(RoadType.CollectorRoad, 2.6f * widthFactor);
        style.setWidth(RoadType.MajorHighwayConnector, 2.6f * widthFactor);
        style.setWidth(RoadType.Roundabout, 3.6f * widthFactor);
        style.setWidth(RoadType.ResidentialRoad, 2.0f * widthFactor);
        style.setWidth(RoadType.AlleyPrivateDriveway, 2.0f * widthFactor);
        style.setWidth(RoadType.LowSpeedHighwayRamp, 2.9f * widthFactor);
        style.setWidth(RoadType.HighSpeedHighwayRamp, 2.9f * widthFactor);
        style.setWidth(RoadType.UnpavedRoad, 0.75f * widthFactor);
    }

    private static void applyOutlineWidths(RoadStyles style, float widthFactor) {
        // Example: a screen 1120 wide at zoom 12 gives a factor of 8 * 2 = 16. MajorHighway then
        // gets shadow 72 and halo 108 before BorderStyle's screen scaling, and its lane count,
        // round(72 / 5.5) = 13, is capped at 4.
        float factor = widthFactor * (ScreenMetrics.getWidth() / 560f);

        style.setDimensions(RoadType.MajorHighway, 0f, 0f, 4.5f * factor, 4.5f * factor * 1.5f);
        style.setDimensions(RoadType.PrincipalHighway, 0f, 0f, 4.0f * factor, 4.0f * factor * 1.5f);
        style.setDimensions(RoadType.OtherHighwayRoad, 0f, 0f, 3.5f * factor, 3.5f * factor * 1.5f);
        style.setDimensions(RoadType.ArterialRoad, 0f, 0f, 2.6f * factor, 2.6f * factor * 1.5f);
        style.setDimensions(RoadType.CollectorRoad, 0f, 0f, 2.6f * factor, 2.6f * factor * 1.5f);
        style.setDimensions(RoadType.MajorHighwayConnector, 0f, 0f, 2.6f * factor, 2.6f * factor * 1.5f);
        style.setDimensions(RoadType.Roundabout, 0f, 0f, 3.6f * factor, 3.6f * factor * 1.5f);
        // These classes get only a shadow width and no halo, because setWidthAndOffset passes 0
        // for the halo.
        style.setWidthAndOffset(RoadType.ResidentialRoad, 0f, 2.0f * factor);
        style.setWidthAndOffset(RoadType.AlleyPrivateDriveway, 0f, 2.0f * factor);
        style.setWidthAndOffset(RoadType.LowSpeedHighwayRamp, 0f, 2.9f * factor);
        style.setWidthAndOffset(RoadType.HighSpeedHighwayRamp, 0f, 2.9f * factor);
        style.setWidthAndOffset(RoadType.UnpavedRoad, 0f, 0.75f * factor);
    }
}
