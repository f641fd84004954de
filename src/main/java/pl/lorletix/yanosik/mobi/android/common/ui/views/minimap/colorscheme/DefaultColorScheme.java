/*
 * Supplies the default minimap palette as packed ARGB ints, each getter returning one static
 * field. The fields are public, static and not final, so an assignment to one changes the color
 * returned by every instance from then on. MapLayer picks this scheme in day mode when the stored
 * scheme preference is 0, missing, or any value other than 1 or 2.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme;

public class DefaultColorScheme extends ColorScheme {
	
	/**
	 * Every value here has alpha 0xFF, so all colors are fully opaque.
	 */
	public static int OUTLINE_COLOR = 0xFF4E7182;
    public static int DEFAULT_ROAD_COLOR = 0xFFE6E7E8;
    public static int MAJOR_ROAD_COLOR = 0xFF80B2FE;
    public static int PRINCIPAL_ROAD_COLOR = 0xFFAAE980;
    public static int UNPAVED_ROAD_COLOR = 0xFFA7A9AB;
    public static int BACKGROUND_COLOR = 0xFFFFFFFF;
    public static int GREEN_AREA_COLOR = 0xFFC4DE9B;
    public static int WATER_AREA_COLOR = 0xFF7DA7D8;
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
