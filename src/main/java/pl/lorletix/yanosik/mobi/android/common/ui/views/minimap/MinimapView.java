/*
 * Canvas-drawn minimap that binds MinimapService when created and draws an ordered list of layers.
 * The list holds a background, a LayerGroup that gathers roads, areas and city labels from loaded
 * tiles, and any track or pin layers added by callers. Zoom and center live in a MinimapState
 * shared with every layer. Once the service is attached, each zoom change clears the group and
 * asks the service to load tiles for the new state. The service's load start, success and failure
 * events are forwarded to a MinimapLifecycle listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.CityElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PolygonElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.BackgroundLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.LayerGroup;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.TrackLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorScheme;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;

public class MinimapView extends View implements MinimapControl,
		MinimapListener {

	/**
	 * Initial center, used before any caller sets coordinates. The zoom starts at ZOOM_1.
	 */
	private static final Coordinates DEFAULT_COORDINATES = new Coordinates(
			52.059622, 19.203994);
	private static final ZoomLevel2 DEFAULT_ZOOM = ZoomLevel2.ZOOM_1;

	private LayerGroup renderer;
	private List<MapLayer> overlays;
	/**
	 * Package-visible state that every layer receives through setMapView.
	 */
	MinimapState mapModel;
	private ZoomLevel2 zoomLevel = DEFAULT_ZOOM;

	/**
	 * Set only by setBounds. While it is set, onMeasure refits the zoom to the box.
	 */
	private MinimapZoomCalculator bounds;

	private MinimapLifecycle listener;

	/**
	 * Null until attachService runs and again after release2. Zoom changes made while it is null
	 * only update the model.
	 */
	private MinimapService service;
	private ServiceConnection serviceConnection = new MinimapServiceConnection(
			this);

	public MinimapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MinimapView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// On API 11 and later this view draws into a software layer.
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		mapModel = new MinimapState();
		mapModel.setCoordinates(DEFAULT_COORDINATES);
		mapModel.setZoom(DEFAULT_ZOOM);
		overlays = new LinkedList<MapLayer>();
		renderer = new LayerGroup();
		// The background is added first, so it draws beneath the tile group and any later track or
		// pin layers.
		addOverlay(new BackgroundLayer());
		addOverlay(renderer);
		// bindService completes asynchronously; the service can be used only after attachService
		// has been called.
		bindMapService();
	}

	private void addOverlay(MapLayer layer) {
		layer.setMapView(mapModel);
		overlays.add(layer);
	}

	void attachService(MinimapService service) {
		this.service = service;
		// Registers for load events, then posts MinimapBindRunnable to run on this view's thread.
		this.service.setListener(this);
		post(new MinimapBindRunnable(this, service));
	}

	@Override
	public void release2() {
		// Stops listening to the service before clearing and unbinding, so no late tile is added
		// to the emptied group.
		if (service != null) {
			service.setListener(null);
		}
		clearOverlays();
		unbindMapService();
	}

	private void clearOverlays() {
		// Afterwards the list is empty, background included, so nothing draws until layers are
		// added again.
		renderer.clear();
		synchronized (overlays) {
			overlays.clear();
		}
	}

	@Override
	public void onMapUpdate(TileInfo tile) {
		// Elements of any other type are skipped. postInvalidate is used so a redraw can be
		// requested from any thread.
		for (TileElement element : tile.getElements()) {
			if (element instanceof Segment) {
				renderer.addRoad((Segment) element);
			} else if (element instanceof PolygonElement) {
				renderer.addArea((PolygonElement) element);
			} else if (element instanceof CityElement) {
				renderer.addLabel((CityElement) element);
			}
		}
		postInvalidate();
	}

	@Override
	public void reset() {
		if (listener != null) {
			// Called by the service when a load begins, and passed on to the listener as pause.
			listener.pause();
		}
	}

	@Override
	public void onLoadFinished(boolean failed) {
		if (listener != null) {
			// A failed load maps to release and a successful one to resume.
			if (failed) {
				listener.release();
			} else {
				listener.resume();
			}
		}
	}

	@Override
	public void setZoomAndCenter(ZoomLevel2 zoom, Coordinates coordinates) {
		// The model is updated even without a service, so the next load uses the new values. With
		// a service, the tile group is emptied before the new request.
		zoomLevel = zoom;
		mapModel.setZoom(zoom);
		mapModel.setCoordinates(coordinates);
		if (service != null) {
			renderer.clear();
			service.showMapData(mapModel);
		}
	}

	@Override
	public void setBounds(Coordinates topLeft, Coordinates bottomdRight) {
		// The calculator derives zoom and center from the two corners and the current orientation,
		// then the normal zoom path loads tiles. The box is kept so onMeasure can refit it.
		bounds = new MinimapZoomCalculator(topLeft, bottomdRight);
		bounds.setOrientation(OrientationHelper.getOrientation(getContext()));
		setZoomAndCenter(bounds.calculateZoom(), bounds.getCenter());
	}

	@Override
	public void setCoordinates(Coordinates coordinates) {
		// zoomLevel starts at ZOOM_1 and changes only through callers, so ZOOM_9 is used only
		// after a null level was set.
		if (zoomLevel == null) {
			zoomLevel = ZoomLevel2.ZOOM_9;
		}
		setZoomAndCenter(zoomLevel, coordinates);
	}

	@Override
	public void addLayer(PinLayer pinLayer) {
		addOverlay(pinLayer);
		invalidate();
	}

	@Override
	public void clear() {
		// Removes only track and pin layers, keeping the background and the tile group.
		Iterator<MapLayer> iterator = overlays.iterator();
		while (iterator.hasNext()) {
			MapLayer layer = iterator.next();
			if ((layer instanceof TrackLayer) || (layer instanceof PinLayer)) {
				iterator.remove();
			}
		}
		invalidate();
	}

	@Override
	public void showData(List<Checkpoint> checkpoints) {
		synchronized (overlays) {
			// Each call adds another track and earlier tracks stay. The controller calls clear()
			// first, so through it only one track remains.
			addOverlay(new TrackLayer(checkpoints));
		}
		invalidate();
	}

	@Override
	public void setZoomButtonsEnabled(boolean enabled) {
	}

	@Override
	public ZoomLevel2 getZoomLevels() {
		return zoomLevel;
	}

	@Override
	public void zoomIn() {
		if (zoomLevel != null) {
			// refreshZoom ignores a null next level, so the zoom stays as it is in that case.
			refreshZoom(zoomLevel.getNextLevel());
		}
	}

	@Override
	public void zoomOut() {
		if (zoomLevel != null) {
			refreshZoom(zoomLevel.getPreviousLevel());
		}
	}

	private void refreshZoom(ZoomLevel2 nextLevel) {
		if (nextLevel != null) {
			setZoomAndCenter(nextLevel, mapModel.getCoordinates());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		synchronized (overlays) {
			// Layers draw in list order, so later layers paint over earlier ones.
			for (MapLayer overlay : overlays) {
				overlay.draw(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Sizes are passed on only once both are nonzero, since layers would otherwise get a 0
		// size.
		if ((getMeasuredWidth() != 0) && (getMeasuredHeight() != 0)) {
			mapModel.setSize(getMeasuredWidth(), getMeasuredHeight());
			synchronized (overlays) {
				for (MapLayer overlay : overlays) {
					overlay.setSize(getMeasuredWidth(), getMeasuredHeight());
				}
			}
		}
		// On each measure, the stored box is rescaled to the measured size. Tiles are reloaded
		// only when the resulting zoom differs from the current one. This runs even when a
		// dimension is zero.
		if (bounds != null) {
			bounds.setScale(getMeasuredWidth(), getMeasuredHeight());
			if (bounds.calculateZoom() != zoomLevel) {
				setZoomAndCenter(bounds.calculateZoom(), bounds.getCenter());
			}
		}
	}

	private void bindMapService() {
		Intent intent = new Intent(getContext(), MinimapService.class);
		getContext().bindService(intent, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	private void unbindMapService() {
		// Unbinds only if a service was attached. An IllegalArgumentException from unbinding is
		// logged, and the reference is cleared either way.
		if (service != null) {
			try {
				getContext().unbindService(serviceConnection);
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
			service = null;
		}
	}

	public void setOnMapViewListener(MinimapLifecycle listener) {
		this.listener = listener;
	}

	public void setColorScheme(ColorScheme scheme) {
		// The scheme is stored in the shared model, which is passed to the service on the next
		// load.
		mapModel.setTileStrategy(scheme);
	}

}
