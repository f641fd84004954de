/*
 * Mutable values shared between the controller and the handler, written in place.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

/**
 * Position, scale and angle of the object a gesture works on.
 */
public class TouchTransform {

	public float x;
	public float y;
	/**
	 * 1 means unscaled.
	 */
	public float scale = 1f;
	public float angle;
}
