/*
 * Runs ObjectRequest tasks on one background thread and keeps them in a list so callers can poll
 * for completion or cancel them together. A provider must be set before requests are accepted;
 * without one, addRequest only logs an error.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.ObjectsProvider;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Runs object build requests on a single background thread
 */
public class ObjectsPool {

    private final ExecutorService executor;
    private ObjectsProvider provider;
    private List<ObjectRequest> requests;

    public ObjectsPool() {
        executor = Executors.newSingleThreadExecutor();
        requests = new ArrayList<>();
    }

    public void setProvider(ObjectsProvider objectsProvider) {
        this.provider = objectsProvider;
    }

    /**
     * Add new data and add request to queue to build based on data
     */
    public void addRequest(ObjectsCallback objectsHandler, MapRequest request, TileInfo tile) {
        // The list lock covers both tracking and submission, so cancelAll cannot miss a request
        // already handed to the executor.
        synchronized (requests) {
            if (provider == null) {
                Logger.logError("NewObjectsPool - addRequest: NULL IGLObjectsProvider");
            } else {
                ObjectRequest objectRequest = new ObjectRequest(objectsHandler, request,
                        tile, provider);
                requests.add(objectRequest);
                executor.execute(objectRequest);
            }
        }
    }

    /**
     * Returns true for an empty list. When every request is done the list is also cancelled and
     * cleared, so later calls return true until new requests arrive.
     */
    public boolean allRequestsDone() {
        synchronized (requests) {
            for (ObjectRequest request : requests) {
                if (!request.isDone()) {
                    return false;
                }
            }
        }
        cancelAll();
        return true;
    }

    /**
     * Cancelling only sets each request's flag: queued tasks then skip their work, while one
     * already running finishes.
     */
    public void cancelAll() {
        synchronized (requests) {
            for (ObjectRequest request : requests) {
                request.cancel();
            }
            requests.clear();
        }
    }

    /**
     * Pending tasks are cancelled before shutdownNow interrupts the worker; provider.clear()
     * expects setProvider to have been called.
     */
    public void shutdown() {
        cancelAll();
        executor.shutdownNow();
        provider.clear();
    }
}
