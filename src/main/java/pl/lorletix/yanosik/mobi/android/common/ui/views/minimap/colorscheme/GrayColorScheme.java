/*
 * Supplies the gray minimap palette as packed ARGB ints, each getter returning one static field.
 * The fields are public, static and not final, so an assignment to one changes the color returned
 * by every instance from then on. MapLayer picks this scheme in day mode when the stored scheme
 * preference is 2.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme;

public class GrayColorScheme extends ColorScheme {
	
	public static int OUTLINE_COLOR = 0xFFADAEAD;
    /**
     * Default roads share the pure white value of TRACK_COLOR.
     */
    public static int DEFAULT_ROAD_COLOR = 0xFFFFFFFF;
    public static int MAJOR_ROAD_COLOR = 0xFFA4A2A4;
    public static int PRINCIPAL_ROAD_COLOR = 0xFFBDC2BD;
    public static int UNPAVED_ROAD_COLOR = 0xFFCECAC5;
    public static int BACKGROUND_COLOR = 0xFFD6E3D6;
    public static int GREEN_AREA_COLOR = 0xFFA4C694;
    public static int WATER_AREA_COLOR = 0xFFB5D7E6;
    /**
     * No getter in this class returns SHADOW_COLOR.
     */
    public static int SHADOW_COLOR = 0xFF808080;
    public static int TRACK_COLOR = 0xFFffffff;

	@Override
	public int getOutlineColor() {
		return OUTLINE_COLOR;
	}

	@Override
	public int getDefaultRoadColor() {
		return DEFAULT_ROAD_COLOR;
	}

	@Override
	public int getMajorRoadColor() {
		return MAJOR_ROAD_COLOR;
	}

	@Override
	public int getPrincipalRoadColor() {
		return PRINCIPAL_ROAD_COLOR;
	}

	@Override
	public int getUnpavedRoadColor() {
		return UNPAVED_ROAD_COLOR;
	}

	@Override
	public int getBackgroundColor() {
		return BACKGROUND_COLOR;
	}

	@Override
	public int getGreenAreaColor() {
		return GREEN_AREA_COLOR;
	}

	@Override
	public int getWaterAreaColor() {
		return WATER_AREA_COLOR;
	}

	@Override
	public int getTrackColor() {
		return TRACK_COLOR;
	}

}
