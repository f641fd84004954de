/*
 * OpenGL map view that draws through MapRenderer on demand and delegates map state to a bound
 * MapService. resumeMap creates a MapViewRenderer as the drawing layer and binds the service;
 * MapServiceConnection later fills in mapService, registers listeners and starts it, and pauseMap
 * undoes this. Until that callback arrives, most setters do nothing and getters return defaults,
 * except setMapCoordinates, which keeps the location for startup. Touches feed a GestureDetector
 * for taps and long presses, and a TouchGestureController built with this view as its
 * SensorHandler. onSensorEvent pans with one pointer and turns the angle of several pointers into
 * mapService.zoomBy calls.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapViewCallbacks;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.ElementListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapViewRenderer;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

public class HybridMapView extends GLSurfaceView implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener, MapViewCallbacks, SensorHandler<Object> {

	/**
	 * Registered with the service on connect and called by setMapCoordinates, so it must be set
	 * before either happens.
	 */
	MapViewCallbacks mapEventListener;
	private TouchGestureController<Object> touchHandler;
	private GestureDetector gestureDetector;
	MapService mapService = null;
	/**
	 * Kept in a field so that the instance added on connect is the same one removed in pauseMap.
	 */
	ElementListener mapEventCallback = new PoiInfoOpener(this);
	private float touchThreshold;
	private boolean rotating = true;
	/**
	 * lastX and lastY hold the previous touch point but briefly hold the drag delta inside
	 * handleDrag. totalDx and totalDy sum rotated deltas for the pan threshold. A lastHeading of 0
	 * means no rotation reading yet.
	 */
	private float lastX = 0, lastY = 0, totalDx = 0, totalDy = 0, lastHeading;
	float rotationDelta = 0f;
	/**
	 * Location kept while unbound and passed to start on connect; pauseMap clears it.
	 */
	Location lastLocation;
	private MapRenderer mapRenderer;
	MapViewRenderer mapController;
	/**
	 * Time of the last multi-pointer event; isSensorReady uses it to suppress panning for 100 ms.
	 */
	private long lastSensorTime;

	public HybridMapView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Requests 8 bits per RGBA channel with no depth or stencil bits. GLSurfaceView needs the
		// chooser set before setRenderer, and setRenderMode after it.
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		mapRenderer = new MapRenderer(getContext());
		this.setRenderer(mapRenderer);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		touchHandler = new TouchGestureController<>(this);
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(this);
		// For example, a 1080-pixel-wide screen gives a 45-pixel drag before the map starts
		// scrolling.
		touchThreshold = ScreenMetrics.getWidth() / 24f;
	}

	/**
	 * Must be paired with pauseMap, which unbinds and discards the controller made here. The
	 * MapViewRenderer exists before binding so onServiceConnected can hand it to the service as
	 * its layer.
	 */
	public void resumeMap() {
		super.onResume();
		ScreenOrientation l = OrientationHelper.getOrientation(getContext());
		mapController = new MapViewRenderer(this, l);
		mapRenderer.setListener(mapController);
		Intent intent = new Intent(getContext(), MapService.class);
		getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private ServiceConnection serviceConnection = new MapServiceConnection(this);

	/**
	 * Needs a prior resumeMap, because mapController is dereferenced unconditionally. An
	 * IllegalArgumentException from unbindService, thrown for a connection that is not registered,
	 * is logged.
	 */
	public void pauseMap() {
		super.onPause();
		if (mapService != null) {
			lastLocation = null;
			try {
				mapService.getTouchService().removeListener(mapEventCallback);
				getContext().unbindService(serviceConnection);
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
			mapService = null;
		} else {
			// The connection callback has not arrived yet, but the binding from resumeMap still stands.
			getContext().unbindService(serviceConnection);
		}
		mapController.detach();
		mapController.releaseFonts();
		mapController = null;
		mapRenderer.setListener(null);
	}

	public void enableCompass() {
		if (mapService != null) {
			mapService.zoomIn();
		}
	}

	public void disableCompass() {
		if (mapService != null) {
			mapService.zoomOut();
		}
	}

	public void setAutoZoomMode(boolean enabled) {
		if (mapService != null)
			mapService.setSpeedZoom(enabled);
	}

	public boolean isRotating() {
		return rotating;
	}

	/**
	 * The flag is stored even while unbound, but the service only receives it if bound at this
	 * call.
	 */
	public void setRotating(boolean rotating) {
		this.rotating = rotating;
		if (mapService != null)
			mapService.setAutoRotate(rotating);
	}

	public MapMode getMapMode() {
		return mapService != null ? mapService.getMapMode() : MapMode.DAY_MODE;
	}

	public void setMapMode(MapMode mapMode) {
		if (mapService != null) {
			mapService.setMapMode(mapMode);
		}
	}

	/**
	 * Rotation is switched on whether or not the service is bound.
	 */
	public void setDirectionMode(boolean forward) {
		if (mapService != null) {
			mapService.updateLocationActive(forward);
		}
		setRotating(true);
	}

	public Coordinates getCenterCoordinate() {
		return mapService != null ? mapService.getLocation() : new Coordinates();
	}

	public void setPerspective(boolean enable) {
		if (mapService != null) {
			mapService.setPerspective(enable);
		}
	}

	public boolean isPerspectiveEnabled() {
		return mapService != null ? mapService.isPerspective() : true;
	}

	/**
	 * While unbound, the converted location waits in lastLocation and is passed to start on
	 * connect. mapEventListener is notified in both cases, so it must not be null.
	 */
	public void setMapCoordinates(Coordinates coordinates) {
		Location location = Coordinates.getLocation(coordinates);
		if (mapService != null) {
			mapService.updateLocation(location);
		} else {
			lastLocation = location;
		}
		mapEventListener.onViewUpdated();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Gestures are ignored until the service is bound. ACTION_UP clears the pan totals, so
		// each drag must cross the threshold again, and resets the map. touchHandler receives
		// every event.
		if (mapService != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				totalDx = 0;
				totalDy = 0;
				mapService.resetMap();
			}
			gestureDetector.onTouchEvent(event);
		}
		return touchHandler.onTouchEvent(event);
	}

	@Override
	public Object onSensorEvent(TouchPoint event) {
		// One pointer pans the map, more pointers rotate it
		if (event.getPointerCount() == 1) {
			handleGesture(event);
		} else {
			handleCompass(event);
		}
		return null;
	}

	private void handleGesture(TouchPoint event) {
		if (!isSensorReady()) {
			totalDy = 0;
			totalDx = 0;
			lastY = 0;
			lastX = 0;
			return;
		}

		// ACTION_DOWN seeds the previous point so the first move is measured from touch-down, and
		// clears lastHeading so the next rotation starts fresh.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
			lastHeading = 0;
			rotationDelta = 0;
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			handleDrag(event);
		}
		// Stored after handleDrag because handleDrag overwrites lastX and lastY with the delta.
		lastX = event.getX();
		lastY = event.getY();
	}

	/**
	 * The delta is previous point minus current, rotated by the negative bearing. For example, at
	 * bearing 90 a drag from x=100 to x=90 gives delta (10, 0), which becomes dx=0 and dy=-10.
	 */
	private void handleDrag(TouchPoint event) {
		if (mapService != null) {
			lastX = lastX - event.getX();
			lastY = lastY - event.getY();
			final double angle = Math.toRadians(-(double) mapService
					.getBearing());
			float dx = (float) (lastX * Math.cos(angle) - lastY
					* Math.sin(angle));
			float dy = (float) (lastX * Math.sin(angle) + lastY
					* Math.cos(angle));
			totalDx += dx;
			totalDy += dy;
			// Only increments made after the running total passes the threshold are scrolled;
			// movement below it is absorbed.
			if (isPanBeyondThreshold()) {
				mapService.scrollBy(dx, dy);
			}
		}
	}

	private boolean isPanBeyondThreshold() {
		return Math.abs(totalDx) > touchThreshold
				|| Math.abs(totalDy) > touchThreshold;
	}

	private void handleCompass(TouchPoint event) {
		if (mapService != null) {
			lastSensorTime = System.currentTimeMillis();
			// Negative results get 360 added. For example, an angle of -π gives -180+90=-90
			// degrees, which becomes 270.
			float heading = (float) Math.toDegrees(event.getAngle()) + 90f;
			if (heading < 0) {
				heading = 360 + heading;
			}
			// A lastHeading of 0 marks a gesture's first reading, so that reading yields
			// zoomBy(0). An actual heading of exactly 0 is treated the same way.
			if (lastHeading == 0)
				lastHeading = heading;
			// Passes the change since the last event; for example, a heading going from 100 to 110
			// gives zoomBy(-10).
			mapService.zoomBy(lastHeading - heading);
			lastHeading = heading;
		}
	}

	// Ignores panning for a short time after a rotation gesture
	private boolean isSensorReady() {
		if ((System.currentTimeMillis() - lastSensorTime) < 100) {
			totalDy = 0;
			totalDx = 0;
			lastY = 0;
			lastX = 0;
			return false;
		}
		return true;
	}

	@Override
	public void getTransform(Object data, TouchTransform position) {

	}

	@Override
	public boolean setTransform(Object data, TouchTransform position, TouchPoint event) {
		return false;
	}

	@Override
	public void selectObject(Object data, TouchPoint event) {

	}


	/**
	 * Returns 0 while unbound.
	 */
	public float getMapDirection() {
		return mapService == null ? 0 : mapService.getBearing();
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (mapService != null) {
			mapService.zoomIn();
			return true;
		} else
			return false;
	}

	/**
	 * A single tap goes to onTouchStart and a long press to onTouchMove, with the screen point.
	 * Both fire only while bound, since onTouchEvent feeds the detector only then.
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (mapService != null) {
			mapService.onTouchStart(e.getX(), e.getY());
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
	                       float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (mapService != null) {
			mapService.onTouchMove(e.getX(), e.getY());
		}
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
	                        float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@Override
	public void onViewReady() {

	}

	@Override
	public void onViewUpdated() {

	}

	@Override
	public void onViewPaused() {

	}

	@Override
	public void onViewResumed() {

	}

	@Override
	public void onViewRefresh() {

	}

	public void setOnMapEventListener(
			MapViewCallbacks eventListener) {
		this.mapEventListener = eventListener;
	}

	public void refreshMap() {
		if (mapService != null)
			mapService.refreshMap();
	}

	/**
	 * Returns null while unbound, unlike getCenterCoordinate, which returns an empty Coordinates.
	 */
	public Coordinates getTapCoordinates() {
		return mapService != null ? mapService.getCenter() : null;
	}

}
