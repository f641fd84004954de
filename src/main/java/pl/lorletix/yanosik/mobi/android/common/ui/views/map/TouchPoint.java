/*
 * Copies a MotionEvent into plain fields once, so the values stay valid after the system reuses
 * the event object.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.view.MotionEvent;

/**
 * One touch event: the action, the number of pointers, the point (the middle of the first two
 * pointers when there are more) and the angle of the line from the first to the second pointer in
 * radians.
 */
public class TouchPoint {

	private int pointerCount;
	private int action;
	private float x;
	private float y;
	private float angle;

	public TouchPoint(MotionEvent event) {
		pointerCount = event.getPointerCount();
		// getActionMasked strips the pointer index, so a second finger going down reads as
		// ACTION_POINTER_DOWN.
		action = event.getActionMasked();
		if (pointerCount > 1) {
			float x0 = event.getX(0);
			float y0 = event.getY(0);
			float x1 = event.getX(1);
			float y1 = event.getY(1);
			x = (x0 + x1) / 2f;
			y = (y0 + y1) / 2f;
			// atan2 gives -pi..pi. A second pointer straight right of the first gives 0, and one
			// straight below gives pi/2, since screen y grows downward.
			angle = (float) Math.atan2(y1 - y0, x1 - x0);
		} else {
			x = event.getX();
			// With one pointer the angle stays at 0.
			y = event.getY();
		}
	}

	public int getPointerCount() {
		return pointerCount;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getAngle() {
		return angle;
	}
}
