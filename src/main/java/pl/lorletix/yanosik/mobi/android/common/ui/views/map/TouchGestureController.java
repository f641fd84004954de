/*
 * Keeps one TouchTransform and the object under the finger between events. On press it stores what
 * the handler picks and fills the transform from it. Each move overwrites x, y and angle from the
 * touch point and passes the transform back. Release selects the object and clears it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.view.MotionEvent;

/**
 * Turns motion events into touch points for a SensorHandler: a press picks the object
 * (onSensorEvent) and reads its transform, moves hand the updated transform back, and the release
 * selects the object.
 *
 * @param <T> the object a gesture works on.
 */
public class TouchGestureController<T> {

	private final SensorHandler<T> handler;
	private final TouchTransform transform = new TouchTransform();
	private T current;

	public TouchGestureController(SensorHandler<T> handler) {
		this.handler = handler;
	}

	public boolean onTouchEvent(MotionEvent event) {
		TouchPoint point = new TouchPoint(event);
		switch (point.getAction()) {
			case MotionEvent.ACTION_DOWN:
				current = handler.onSensorEvent(point);
				handler.getTransform(current, transform);
				break;
			case MotionEvent.ACTION_MOVE:
				handler.onSensorEvent(point);
				// Scale is never written here, so it keeps whatever value getTransform gave it.
				transform.x = point.getX();
				transform.y = point.getY();
				transform.angle = point.getAngle();
				handler.setTransform(current, transform, point);
				break;
			case MotionEvent.ACTION_UP:
				handler.selectObject(current, point);
				// Cleared after release, so a move without a new press hands null to the handler.
				current = null;
				break;
			default:
				handler.onSensorEvent(point);
				break;
		}
		// Always true, so the view keeps receiving the rest of the gesture.
		return true;
	}
}
