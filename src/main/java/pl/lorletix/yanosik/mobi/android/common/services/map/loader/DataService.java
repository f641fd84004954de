/*
 * Drives a batch of map requests through download, load, object reading and splitting.
 * DownloadQueue gives each request a status from the files on disk, and executeRequest sends it to
 * the matching executor. Executor callbacks reclassify the request and dispatch it again until it
 * reaches a final stage. loadingCount tracks unfinished requests. When it reaches zero, listeners
 * hear onLoadComplete, the status indicator is cleared and the requests gathered for splitting go
 * to the split executor, which splitCount tracks. clearState cancels outstanding work between
 * batches, and reset also shuts every executor down.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.ADDITIONAL_OBJECTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.FILE_NOT_EXIST;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.FILE_UPDATE;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.META_FILE_EXISTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.TMP_AND_META_FILE_EXISTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.TMP_FILE_EXISTS;

import android.content.Context;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.status.StatusNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.DataSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.LoadListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.RequestListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.SplitListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class DataService implements RequestListener, LoadListener, SplitListener {

    private ObjectCache cache;

    private TileLoader tileLoader;
    private ObjectExecutor objectExecutor;
    private DownloadExecutor downloadExecutor;
    private LoadExecutor loadExecutor;
    private LoadExecutor splitExecutor;

    private int loadingCount;
    private int splitCount;

    private List<LoadListener> listeners = new ArrayList<LoadListener>();
    private List<MapRequest> pendingSplits = new LinkedList<MapRequest>();
    private StatusNotifier storage;
    private DownloadQueue queue;

    /**
     * One download thread. The load and split executors share the 25-entry meta-file cache and
     * differ only in the preload flag. The queue gets the same cache for classify.
     */
    public DataService(Context context) {
        storage = new StatusNotifier(context);
        cache = new ObjectCache(25);
        downloadExecutor = new DownloadExecutor(1);
        loadExecutor = new LoadExecutor(cache, false);
        splitExecutor = new LoadExecutor(cache, true);
        objectExecutor = new ObjectExecutor(cache);
        tileLoader = new TileLoader();
        queue = new DownloadQueue();
        queue.setCache(cache);
    }

    /**
     * Cancels work, drops listeners and queued requests, then calls shutdownNow on every executor
     * and empties the cache. After this the executor pools accept no new tasks.
     */
    public void reset() {
        clearState();
        listeners.clear();
        queue.clear();
        downloadExecutor.shutdown();
        loadExecutor.shutdown();
        splitExecutor.shutdown();
        objectExecutor.shutdown();
        cache.clear();
    }

    /**
     * A null or empty list does nothing, so earlier work keeps running. Otherwise prior work is
     * cancelled and counters zeroed before the new batch is queued. Every request is then drained
     * at once, not one by one.
     */
    public void loadFiles(List<MapRequest> requests) {
        if (requests != null && requests.size() != 0) {
            clearState();
            // zakolejkuj zdarzenia
            queue.enqueueAll(requests);
            MapRequest request;
            // pobierz listę plików
            while ((request = queue.next()) != null) {
                // Requests with no layer ids are dropped without dispatch and never counted.
                // Counting before dispatch means a fast completion cannot push loadingCount below
                // the real number outstanding.
                if(request.getIds().size() > 0) {
                    synchronized (this) { loadingCount++; }
                    executeRequest(request);
                }
            }
        }
    }

    /**
     * Routes by status. A missing or outdated file goes to download. A temp file without the
     * meta-only path goes to the load executor. A meta file, with or without a temp file, goes to
     * the object executor. ADDITIONAL_OBJECTS goes to the tile loader. UNKNOWN dispatches nothing.
     * Exceptions thrown while submitting are logged and not rethrown.
     */
    private void executeRequest(MapRequest request) {
        if (request != null) {
            try {
                Logger.logInfo(String.format("DataService - execute: %s", request.toString()));
                if(request.getStatus() == FILE_NOT_EXIST) {
                    downloadExecutor.submit(this, request);
                }
                else if(request.getStatus() == FILE_UPDATE) {
                    downloadExecutor.submit(this, request);
                }
                else if(request.getStatus() == TMP_FILE_EXISTS) {
                    loadExecutor.submit(this, request);
                }
                else if(request.getStatus() == TMP_AND_META_FILE_EXISTS) {
                    objectExecutor.submit(this, request);
                }
                else if(request.getStatus() == META_FILE_EXISTS) {
                    objectExecutor.submit(this, request);
                }
                else if(request.getStatus() == ADDITIONAL_OBJECTS) {
                    tileLoader.load(this, request);
                }
            }
            catch(Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    /**
     * classify sets completed when a stored file is outdated, so a refresh is reported as a map
     * update rather than a fresh download.
     */
    @Override
    public void onRequestStart(MapRequest request) {
        if(request.isCompleted()) {
            storage.notifyMapUpdate(request);
        }
        else {
            storage.notifyDownloading(request);
        }
    }

    /**
     * A failed download ends the request: loadingCount drops and the error is reported. Otherwise
     * the request is reclassified from what is now on disk and dispatched again, so its count
     * stays held until a later stage ends it.
     */
    @Override
    public void onRequestEnd(MapRequest request) {
        Logger.logInfo(String.format("DataService - onDownloadCompleted: %s", request.toString()));
        if(request.getSource() == DataSource.ERROR_LOADING) {
            synchronized (this) { loadingCount--; }
            storage.notifyDownloadError(request);
        }
        else {
            queue.classify(request);
            executeRequest(request);
        }
    }

    /**
     * The flag is inverted relative to its name: true reports the end of analysis, false its
     * start.
     */
    @Override
    public void onSplitStart(MapRequest request, boolean split) {
        if(split) {
            storage.notifyAnalysisEnd(request);
        }
        else {
            storage.notifyAnalysisStart(request);
        }
    }

    /**
     * joint true marks a split submitted by splitPending finishing. splitCount drops, and once
     * none remain the indicator is cleared. Otherwise this is the load path's result: an error
     * decrements both counters and reports a CRC error, and success reclassifies, dispatches the
     * next stage and remembers the request for a later split.
     */
    @Override
    public void onSplitEnd(MapRequest request, boolean joint) {
        Logger.logInfo(String.format("DataService - onSplitCompleted: %s", request.toString()));
        if(joint) {
            splitCount--;
            if(splitCount <= 0) {
                // usuń wskaźnik
                storage.clear();
            }
        }
        else {
            if(request.getSource() == DataSource.ERROR_LOADING) {
                synchronized (this) { loadingCount--; }
                splitCount--;
                storage.notifyCrcError(request);
            }
            else {
                queue.classify(request);
                executeRequest(request);
                addForSplit(request);
            }
        }
    }

    /**
     * Fans each loaded tile out to every registered listener, holding the list's lock while
     * iterating.
     */
    @Override
    public void onBlockLoaded(MapRequest request, TileInfo tile) {
        synchronized (listeners) {
            for (LoadListener listener : listeners) {
                listener.onBlockLoaded(request, tile);
            }
        }
    }

    /**
     * Only the call that brings loadingCount to zero or below notifies listeners, clears the
     * indicator and starts pending splits. Example: three dispatched requests give a count of 3,
     * and the third completion sees 0 and triggers it. The decision is made under the lock, and
     * the notification runs outside it.
     */
    @Override
    public void onLoadComplete(MapRequest request) {
        Logger.logInfo(String.format("DataService - onLoadCompleted (%s): %s", loadingCount, request.toString()));
        boolean done;
        synchronized (this) {
            loadingCount--;
            done = loadingCount <= 0;
        }
        if(done) {
            Logger.logWarning("DataService: zakończono wczytywanie danych");
            for (LoadListener listener : listeners) {
                listener.onLoadComplete(request);
            }
            storage.clear();
            splitPending();
        }
    }

    private void addForSplit(MapRequest request) {
        synchronized (pendingSplits) {
            pendingSplits.add(request);
        }
    }

    /**
     * Sets splitCount to the number of requests submitted so onSplitEnd can tell when the last
     * split finishes. The list is then emptied so the same requests are not split twice.
     */
    private void splitPending() {
        synchronized (pendingSplits) {
            try {
                if(pendingSplits.size() > 0) {
                    Logger.logError("DataService - plików do pocięcia: "+pendingSplits.size());
                    splitCount = 0;
                    for(MapRequest request : pendingSplits) {
                        splitCount++;
                        splitExecutor.submit(this, request);
                    }
                    pendingSplits.clear();
                }
            }
            catch (ConcurrentModificationException e) {
                Logger.logException("", e);
            }
        }
    }

    /**
     * Cancels queued and running tasks in all four executors without shutting them down, zeroes
     * both counters and discards pending splits, so a new batch counts from zero.
     */
    public void clearState() {
        downloadExecutor.cancelAll();
        loadExecutor.cancelAll();
        objectExecutor.cancelAll();
        splitExecutor.cancelAll();
        loadingCount = 0;
        splitCount = 0;
        pendingSplits.clear();
        storage.clear();
    }

    /**
     * Duplicates are ignored, so a listener receives each event once.
     */
    public void addListener(LoadListener listener) {
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean removeListener(LoadListener listener) {
        return listeners.remove(listener);
    }
}
