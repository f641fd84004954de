/*
 * Bound service that turns a minimap state into tile load requests and passes load progress to one
 * listener. showMapData asks the tile strategy factory for the visible blocks and queues segment
 * and city requests for each, plus polygon requests when zoomed out far enough. It hands these to
 * a DataService. Loaded tiles and completion come back through the LoadListener callbacks and are
 * forwarded to the listener.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DataService;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.DataSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.LoadListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme2.TileStrategyFactory;

public class MinimapService extends Service implements LoadListener {

	/**
	 * Single binder instance returned to every client that binds.
	 */
	private final IBinder binder = new MinimapBinder(this);
	private MinimapListener listener;

	private DataService mapService;

	@Override
	public void onCreate() {
		super.onCreate();
		this.mapService = new DataService(this);
		// Registers before any load can start; onDestroy removes the registration and then resets
		// the data service.
		mapService.addListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapService.removeListener(this);
		mapService.reset();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public void showMapData(MinimapState parameters) {
		// Tells the listener a new load is starting. With no listener, notifications are skipped
		// but loading still runs.
		if (listener != null) {
			listener.reset();
		}
		List<VisibleBlock> tiles = new TileStrategyFactory()
				.getTiles(parameters);
		List<MapRequest> files = new LinkedList<MapRequest>();
		// Requests are queued per tile in this order: segments, then polygons if they apply, then
		// city.
		for (VisibleBlock tile : tiles) {
			files.add(new MapRequest(BlockType.SEGMENTS, tile));
			// Polygons are requested only for type-3 tiles at a scale of 0.0625 or below. At
			// 0.125, a type-3 tile gets two requests instead of three.
			if ((tile.getType() == 3)
					&& (parameters.getZoom().getScale() <= 0.0625F)) {
				files.add(new MapRequest(BlockType.POLYGONS, tile));
			}
			files.add(new MapRequest(BlockType.CITY, tile));
		}
		mapService.loadFiles(files);
	}

	@Override
	public void onBlockLoaded(MapRequest request, TileInfo tile) {
		if (listener != null) {
			listener.onMapUpdate(tile);
		}
	}

	@Override
	public void onLoadComplete(MapRequest request) {
		if (listener != null) {
			DataSource result = request.getSource();
			// Reports failure only when the request's source is ERROR_LOADING; every other source
			// counts as success.
			listener.onLoadFinished(result == DataSource.ERROR_LOADING);
		}
	}

	public void setListener(MinimapListener listener) {
		this.listener = listener;
	}

}
