/*
 * An abstract palette the minimap reads its colours from; subclasses return one colour int for
 * each role: the road classes, outline, background, green and water areas, and the track.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme;

/**
 * Colours the minimap draws with.
 */
public abstract class ColorScheme {

	public abstract int getOutlineColor();

	public abstract int getDefaultRoadColor();

	public abstract int getMajorRoadColor();

	public abstract int getPrincipalRoadColor();

	public abstract int getUnpavedRoadColor();

	public abstract int getBackgroundColor();

	public abstract int getGreenAreaColor();

	public abstract int getWaterAreaColor();

	public abstract int getTrackColor();

}
