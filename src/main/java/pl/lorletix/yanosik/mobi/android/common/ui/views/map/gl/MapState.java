/*
 * Abstract holder for the map view's transform values, visibility, mode, size, touch position,
 * orientation, colors and clip bounds. Subclasses decide how the Transformable setters map onto
 * these protected fields. This class exposes the fields through getters and picks the bounds from
 * the rotation and orientation.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl;

import android.graphics.PointF;
import android.graphics.RectF;

import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.Transformable;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public abstract class MapState implements Transformable {

	/**
	 * Field names do not match the setters that write them. In DefaultMapState, for example,
	 * setTranslateX writes scale and setAlpha writes xRotation.
	 */
	protected float xRotation, yRotation, zRotation, xOffset, yOffset, zOffset,
			scaleZ, scale, alpha, depth, zoom, tilt;
	protected boolean visible;
	protected int mode;

	/**
	 * savedX/savedY hold offsets captured by restore() or by the offset setters. The renderer uses
	 * them to position the overlay pass.
	 */
	protected float savedX, savedY;
	protected int viewWidth, viewHeight;
	protected int touchX, touchY;
	protected ScreenOrientation orientation;

	protected PointF center;

	protected int primaryColor, secondaryColor, accentColor, cursorColor;

	/**
	 * The small default box applies while yRotation is zero. Otherwise one of the two ±20 boxes is
	 * used.
	 */
	protected RectF defaultBounds = new RectF(-1.1f, -1f, 1.1f, 1.8f);
	protected RectF portraitBounds = new RectF(-20f, -20f, 20f, 20f);
	protected RectF landscapeBounds = new RectF(-20f, -20f, 20f, 20f);

	public float getXRotation() {
		return xRotation;
	}

	public float getYRotation() {
		return yRotation;
	}

	public float getZRotation() {
		return zRotation;
	}

	public float getXOffset() {
		return xOffset;
	}

	public float getYOffset() {
		return yOffset;
	}

	public float getZoom() {
		return zoom;
	}

	public float getSavedX() {
		return savedX;
	}

	public float getSavedY() {
		return savedY;
	}

	public float getScale() {
		return scale;
	}

	public float getAlpha() {
		return alpha;
	}

	public float getDepth() {
		return depth;
	}

	public float getZOffset() {
		return zOffset;
	}

	public float getScaleZ() {
		return scaleZ;
	}

	public float getTilt() {
		return tilt;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getMode() {
		return mode;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public ScreenOrientation getOrientation() {
		return orientation;
	}

	public RectF getBounds() {
		// With yRotation 0 the default box is returned whatever the orientation. With yRotation
		// 0.5 in PORTRAIT, portraitBounds is returned. Any other orientation gives
		// landscapeBounds.
		return (yRotation == 0) ? defaultBounds
				: (orientation == ScreenOrientation.PORTRAIT) ? portraitBounds
						: landscapeBounds;
	}

	/**
	 * Colors are stored as plain ints without checks. The renderer reads primary and secondary for
	 * its background gradient.
	 */
	public void setPrimaryColors(int primary, int secondary) {
		primaryColor = primary;
		secondaryColor = secondary;
	}

	public void setAccentColors(int accent, int cursor) {
		accentColor = accent;
		cursorColor = cursor;
	}

	public int getPrimaryColor() {
		return primaryColor;
	}

	public int getSecondaryColor() {
		return secondaryColor;
	}

	public int getAccentColor() {
		return accentColor;
	}

	public int getCursorColor() {
		return cursorColor;
	}

}
