/*
 * Supplies the night minimap palette as packed ARGB ints, each getter returning one static field.
 * The fields are public, static and not final, so an assignment to one changes the color returned
 * by every instance from then on. MapLayer switches to this scheme whenever day mode is off, or
 * when auto mode is on and the sun period is night.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme;

public class NightColorScheme extends ColorScheme {
	
	public static int OUTLINE_COLOR = 0xFFB2B2B2;
    public static int DEFAULT_ROAD_COLOR = 0xFF27374E;
    public static int MAJOR_ROAD_COLOR = 0xFF80B2FE;
    public static int PRINCIPAL_ROAD_COLOR = 0xFFAAE980;
    public static int UNPAVED_ROAD_COLOR = 0xFF444444;
    /**
     * TRACK_COLOR below repeats this background value, and WATER_AREA_COLOR repeats
     * DEFAULT_ROAD_COLOR.
     */
    public static int BACKGROUND_COLOR = 0xFF082236;
    public static int GREEN_AREA_COLOR = 0xFF2A3110;
    public static int WATER_AREA_COLOR = 0xFF27374E;
    /**
     * No getter in this class returns SHADOW_COLOR.
     */
    public static int SHADOW_COLOR = 0xFF808080;
    public static int TRACK_COLOR = 0xFF082236;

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
