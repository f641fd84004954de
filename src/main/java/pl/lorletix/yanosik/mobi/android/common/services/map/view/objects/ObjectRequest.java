/*
 * Runnable task that builds the meshes for one tile through an ObjectsProvider and hands them,
 * with an ObjectInfo made from the tile, to a callback. The done flag both reports completion to
 * ObjectsPool and lets cancel stop a task that has not started yet.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import java.util.ConcurrentModificationException;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.ObjectsProvider;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class ObjectRequest implements Runnable {

    private boolean done;
    private ObjectsCallback callback;
    private MapRequest mapData;
    private TileInfo dataRequest;
    private ObjectsProvider provider;

    public ObjectRequest(ObjectsCallback handler, MapRequest data,
                         TileInfo request, ObjectsProvider provider) {
        this.callback = handler;
        this.mapData = data;
        this.dataRequest = request;
        this.provider = provider;
    }

    @Override
    public void run() {
        // A request cancelled before it runs skips building entirely.
        if (!done) {
            try {
                List<Mesh> objects = provider.createObjects(dataRequest);
                // A null result means no callback, though the request still ends as done.
                if (objects != null) {
                    done = true;
                    ObjectInfo objectInfo = new ObjectInfo(dataRequest);
                    callback.onObjectsLoaded(mapData, objectInfo, objects);
                }
            } catch (ConcurrentModificationException exception) {
                Logger.logException(exception);
            }
            done = true;
        }
    }

    /**
     * Only sets the flag, so a run already past its check keeps going.
     */
    public void cancel() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
