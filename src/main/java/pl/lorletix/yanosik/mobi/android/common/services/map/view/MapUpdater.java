/*
 * Connects data loading to drawing. Once started, it listens to DataService: each loaded block's
 * elements go into the element cache, and the block is queued in an ObjectsPool, which calls back
 * onObjectsLoaded with built meshes. Those objects are added to the objects manager and every
 * block listener is told. When the pool reports all requests done, outdated cache elements are
 * removed and listeners get the block-completed event. stop clears the listeners and unsubscribes,
 * so addListener must be called again after a restart.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DataService;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.LoadListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.ElementCache;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsCallback;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsManager;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectsPool;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.GLObjectsProvider;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;

public class MapUpdater implements LoadListener, ObjectsCallback {

    private ObjectsManager mapView;

    private DataService mapService;

    private List<MapBlockListener> listeners;

    private ObjectsPool statusMessage;

    private ElementCache overlay;

    /**
     * The projection argument is not stored.
     */
    public MapUpdater(DataService mapService, MapProjection projection, ObjectsManager mapView, ElementCache overlay) {

        this.mapService = mapService;
        this.mapView = mapView;
        this.overlay = overlay;

        statusMessage = new ObjectsPool();
        listeners = new ArrayList<MapBlockListener>();
    }

    public void start() {
        hideStatus();
        mapService.addListener(this);
    }

    public void stop() {
        hideStatus();
        listeners.clear();
        mapService.removeListener(this);
    }

    public void showStatus() {
        statusMessage.shutdown();
    }

    public void hideStatus() {
        statusMessage.cancelAll();

    }

    public void addListener(MapBlockListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setProvider(GLObjectsProvider provider) {
        statusMessage.setProvider(provider);
    }

    @Override
    public void onBlockLoaded(MapRequest request, TileInfo rect) {
        overlay.addElements(rect);
        // The pool is given this updater as its callback, so built objects come back through
        // onObjectsLoaded.
        statusMessage.addRequest(this, request, rect);
    }

    @Override
    public void onLoadComplete(MapRequest request) {

    }

    @Override
    public void onObjectsLoaded(MapRequest request, ObjectInfo info, List<Mesh> meshes) {
        mapView.addObjects(request, info, meshes);
        for (MapBlockListener listener : listeners) {
            listener.onBlockObjectsCompleted(request, info);
        }

        // The per-block callback fires for every set of loaded objects, but the completion
        // callback fires only once the pool has nothing pending. For example, three queued blocks
        // with no new arrivals give three per-block calls and one completion.
        if (statusMessage.allRequestsDone()) {
            notifyBlockCompleted(request);
        }
    }

    private void notifyBlockCompleted(MapRequest request) {
        // Outdated cache elements are dropped only here, after all pending requests are done.
        overlay.removeOutdated();
        for (MapBlockListener listener : listeners) {
            listener.onBlockObjectsCompleted(request);
        }
    }
}
