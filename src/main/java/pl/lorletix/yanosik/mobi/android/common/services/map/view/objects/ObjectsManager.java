/*
 * Tracks which map objects are on screen and keeps the map layers in step. Loaded meshes enter
 * through addObjects, which records an ObjectInfo in activeObjects; cacheObjects records the
 * currently visible blocks, and removeStale drops active objects no longer among them. Removal
 * from the display works by passing an occluder, an ObjectInfo or a marker, to addOverlay on the
 * outline or fill. Route and pointer meshes carry marker owners, so any new marker of the same
 * class reaches them. View calls are skipped while mapView is null, though addObjects,
 * cacheObjects and clearAll still update the lists.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapObjectsListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.RoutePoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.RouteObjectsProvider;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.route.PositionMarkerLayer;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.layer.MapLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.RenderQueue;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Renderer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Class for keeping track of (displayed on the map) objects.
 */
public class ObjectsManager implements ObjectInfoSource, MapObjectsListener {

    /**
     * Projection passed to the route and pointer builders.
     */
    private MapProjection viewContext;
    private MapLayer mapView;

    /**
     * One info per layer of each block from the latest cacheObjects call; removeStale keeps only
     * active objects that match an entry here.
     */
    private List<ObjectInfo> cachedObjects;
    /**
     * Infos for objects currently added to the view; getObjects returns this synchronized list
     * itself, so callers iterating it must lock it.
     */
    private List<ObjectInfo> activeObjects;

    /**
     * True while a pointer layer from showCoordinates is shown; lets hideCoordinates skip removal
     * when none is.
     */
    private boolean coordinatesShown;

    public ObjectsManager(MapProjection viewContext) {
        this.viewContext = viewContext;
        cachedObjects = Collections.synchronizedList(new ArrayList<ObjectInfo>());
        activeObjects = Collections.synchronizedList(new ArrayList<ObjectInfo>());
    }

    public void setMapView(MapLayer mapView) {
        this.mapView = mapView;
    }

    public void reload() {
        clearAll();
    }

    /**
     * With a map view set, one earlier entry with the same identity is removed from the list by
     * each of the two calls before the new info is recorded, and the same info is passed as an
     * overlay to fill and outline.
     */
    public void addObjects(MapRequest requestInfo, ObjectInfo objectInfo, List<Mesh> objects) {
        // Remove currently displayed object
        removeFromMapData(objectInfo);
        removeFromView(objectInfo);

        // Traffic objects also replace segment objects
        if (objectInfo.getDataType() == BlockType.TRAFFIC) {
            objectInfo.setDataType(BlockType.SEGMENTS);
            removeFromView(objectInfo);
            objectInfo.setDataType(BlockType.TRAFFIC);
        }

        objectInfo.setTimestamp(System.currentTimeMillis());

        activeObjects.add(objectInfo);

        Logger.logInfo("ObjectsManager " + objectInfo.toString());

        if (objects != null && mapView != null) {
            // Meshes are added while holding the outline scene's queue lock, the same lock
            // applyFilter holds while walking the queue.
            synchronized (mapView.getOutline().getScene().getQueue()) {
                for (Mesh object : objects) {
                    mapView.getOutline().addLayer(object);
                }
            }
        }
        repaint();
    }

    /**
     * Replaces the cache with one info per layer, each layer stored as blockNumber; an exception
     * is logged and can leave the cache partly filled.
     */
    public void cacheObjects(List<VisibleBlock> blocks) {
        try {
            synchronized (cachedObjects) {
                cachedObjects.clear();
                for (VisibleBlock block : blocks) {
                    for (int i : block.getLayers()) {
                        cachedObjects.add(new ObjectInfo(block, i));
                    }
                }
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public void refreshView() {
        if (mapView != null) {
            mapView.detach();
            mapView.attach();
        }
    }

    /**
     * Both lists are cleared even without a map view; only the outline reset needs one, and any
     * exception is logged rather than thrown.
     */
    public void clearAll() {
        try {
            activeObjects.clear();
            cachedObjects.clear();
            if (mapView != null) {
                mapView.getOutline().reset();
            }
        } catch (Exception e) {
            Logger.logException("", e);
        }
    }

    public void removeByType(BlockType type) {
        if (mapView != null) {
            synchronized (activeObjects) {
                // Walks backwards so removing by index does not skip the following entry.
                for (int i = activeObjects.size() - 1; i >= 0; i--) {
                    ObjectInfo object = activeObjects.get(i);
                    if (object.getDataType() == type) {
                        mapView.getOutline().addOverlay(object);
                        activeObjects.remove(i);
                    }
                }
            }
            repaint();
        }
    }

    /**
     * Each removeByType call repaints, so this repaints up to five times.
     */
    public void clearLabels() {
        removeByType(BlockType.NAMES);
        removeByType(BlockType.POI);
        removeByType(BlockType.CITY);
        removeByType(BlockType.POI_ADVERT);
        removeByType(BlockType.POI_ADVERT_ORLEN);
    }

    private void removeFromView(ObjectInfo blockByInfo) {
        if (mapView != null) {
            synchronized (activeObjects) {
                mapView.getOutline().addOverlay(blockByInfo);
                // Removal uses equals, so only an entry whose type and subtype also match is
                // dropped.
                activeObjects.remove(blockByInfo);
            }
        }
    }

    private void removeFromMapData(ObjectInfo blockByInfo) {
        if (mapView != null) {
            synchronized (activeObjects) {
                mapView.getFill().addOverlay(blockByInfo);
                activeObjects.remove(blockByInfo);
            }
        }
    }

    public void removeStale() {
        if (mapView != null) {
            synchronized (activeObjects) {
                for (int i = activeObjects.size() - 1; i >= 0; i--) {
                    ObjectInfo object = activeObjects.get(i);
                    // Similarity ignores data type and subtype, so one cached entry keeps every
                    // active type at that position, layer and block number.
                    if (!containsSimilar(object)) {
                        mapView.getOutline().addOverlay(object);
                        activeObjects.remove(i);
                    }
                }
            }
            repaint();
        }
    }

    public void repaint() {
        if (mapView != null) {
            mapView.prepare();
        }
    }

    /**
     * A new marker is enough: ObjectsClearMarker.overlaps matches any instance, so it reaches
     * route meshes owned by earlier markers.
     */
    public void clearRoute() {
        if (mapView != null) {
            ObjectsClearMarker marker = new ObjectsClearMarker();
            mapView.getOutline().addOverlay(marker);
            mapView.getFill().addOverlay(marker);
        }
    }

    private boolean containsSimilar(ObjectInfo object) {
        synchronized (cachedObjects) {
            for (ObjectInfo info : cachedObjects) {
                if (object.getPosX() == info.getPosX() &&
                        object.getPosY() == info.getPosY() &&
                        object.getLayer() == info.getLayer() &&
                        object.getBlockNumber() == info.getBlockNumber()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<ObjectInfo> getObjects() {
        return activeObjects;
    }

    @Override
    public void onObjectsLoaded(List<RoutePoint> segments) {
        if (mapView != null) {
            ObjectsClearMarker clearMarker = new ObjectsClearMarker();
            RouteObjectsProvider routeObjectsManager = new RouteObjectsProvider(viewContext);
            List<Mesh> objects = routeObjectsManager.buildRoute(segments);

            // The earlier route is targeted on both outline and fill before the new meshes, owned
            // by this same marker, are added to the outline.
            mapView.getOutline().addOverlay(clearMarker);
            mapView.getFill().addOverlay(clearMarker);

            for (Mesh object : objects) {
                object.setOwner(clearMarker);
                mapView.getOutline().addLayer(object);
            }

            repaint();
        }
    }

    public void showCoordinates(Coordinates coordinates) {
        if (mapView != null) {
            // Hiding first removes any pointer shown by an earlier call.
            hideCoordinates();
            coordinatesShown = true;
            PositionMarkerLayer coordinatesLayer = new PositionMarkerLayer(viewContext, coordinates);
            coordinatesLayer.setMaxDistance(100000);
            coordinatesLayer.setOwner(new PointerRemovalMarker());
            mapView.getOutline().addLayer(coordinatesLayer);
            repaint();
        }
    }

    public void hideCoordinates() {
        if (mapView != null && coordinatesShown) {
            coordinatesShown = false;
            // A new PointerRemovalMarker matches any pointer owner, since overlaps only checks the
            // class.
            PointerRemovalMarker marker = new PointerRemovalMarker();
            mapView.getOutline().addOverlay(marker);
            repaint();
        }
    }

    public void applyFilter(MapMode filter) {
        if (mapView != null) {
            // City and name labels are dropped first; then each Renderer in the outline queue is
            // rendered again with the filter while the queue lock is held.
            removeByType(BlockType.CITY);
            removeByType(BlockType.NAMES);
            RenderQueue queue = mapView.getOutline().getScene().getQueue();
            synchronized (queue) {
                for (int i = 0; i < queue.size(); i++) {
                    Mesh object = queue.get(i);
                    if (object instanceof Renderer) {
                        ((Renderer) object).render(filter);
                    }
                }
            }
        }
    }

}
