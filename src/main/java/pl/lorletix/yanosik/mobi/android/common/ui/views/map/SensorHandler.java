/*
 * Callbacks a TouchGestureController calls for press, moves and release. The object returned on a
 * press is handed back to the later calls.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

/**
 * Receives the touch points of a TouchGestureController.
 *
 * @param <T> the object a gesture works on.
 */
public interface SensorHandler<T> {

	/**
	 * Called for every touch event, but only the result of a press is kept.
	 */
	T onSensorEvent(TouchPoint event);

	void getTransform(T data, TouchTransform position);

	boolean setTransform(T data, TouchTransform position, TouchPoint event);

	void selectObject(T data, TouchPoint event);
}
