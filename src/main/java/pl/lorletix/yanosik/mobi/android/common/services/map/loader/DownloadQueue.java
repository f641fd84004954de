/*
 * Holds a batch of map requests and gives each a DownloadState from the files on external storage,
 * the cache expiry rule and the server data version. DataService enqueues a batch, drains it with
 * next, and calls classify again after each stage so a request advances from download to loading
 * to object reading. Queue access is guarded by the queue's own monitor, while classify works only
 * on the request and its files.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.ADDITIONAL_OBJECTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.FILE_NOT_EXIST;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.FILE_UPDATE;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.META_FILE_EXISTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.TMP_AND_META_FILE_EXISTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.TMP_FILE_EXISTS;
import static pl.lorletix.yanosik.mobi.android.common.services.map.loader.DownloadState.UNKNOWN;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFile;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFileProvider;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class DownloadQueue {
    private Queue<MapRequest> queue = new LinkedList<MapRequest>();
    private MapRequest current = null;
    /**
     * Meta-file cache used by classify to read stored data versions. It is supplied through
     * setCache, which DataService calls right after construction.
     */
    private ObjectCache cache;

    public DownloadQueue() {
    }

    public void clear() {
        synchronized (queue) {
            queue.clear();
            current = null;
        }
    }

    /**
     * Replaces earlier contents. clear runs first, nested in the same re-entrant lock, and each
     * request is classified before being queued so its status is ready when next returns it.
     */
    public void enqueueAll(List<MapRequest> requests) {
        if (requests != null) {
            synchronized (queue) {
                clear();
                // zakolejkuj zdarzenia
                for (MapRequest request : requests) {
                    classify(request);
                    queue.add(request);
                }
            }
        }
    }

    /**
     * Checks run in order and the first match wins. An expired meta file on a new request is
     * deleted and downloaded again. Temp plus meta gives TMP_FILE_EXISTS for new or updating
     * requests, else TMP_AND_META_FILE_EXISTS. Temp alone gives TMP_FILE_EXISTS. DYNAMIC_POI
     * without a temp file gives ADDITIONAL_OBJECTS. A fresh meta file alone is version-checked.
     * Anything else gives FILE_NOT_EXIST. Exceptions are logged and leave the status unchanged.
     */
    public void classify(MapRequest request) {
        // sprawdź plik tymczasowy
        try {
            boolean tmp = request.getTempFile().exists();
            boolean meta = request.getMetaFile().exists();
            boolean expired = CacheExpiry.isExpired(request);
            if(expired && meta && request.getStatus() == UNKNOWN) {
                request.getMetaFile().delete();
                request.setStatus(FILE_NOT_EXIST);
            }
            else if (tmp && meta && request.getStatus() == UNKNOWN) {
                request.setStatus(TMP_FILE_EXISTS);
            }
            else if (tmp && meta && request.getStatus() == FILE_UPDATE) {
                request.setStatus(TMP_FILE_EXISTS);
            }
            else if (tmp && meta) {
                request.setStatus(TMP_AND_META_FILE_EXISTS);
            }
            else if (tmp) {
                request.setStatus(TMP_FILE_EXISTS);
            }
            else if(request.getType() == BlockType.DYNAMIC_POI) {
                request.setStatus(ADDITIONAL_OBJECTS);
            }
            else if(meta && !expired) {
                MetaFile metafile = MetaFileProvider.getMetaFile(cache, request);
                long timestamp = metafile.getMapData().getDataVersion();
                // Allows at most one update. attempts starts at 1, so the first outdated check
                // passes (1 ≤ 1) and bumps it to 2, and a later pass yields META_FILE_EXISTS.
                // Example: stored version 100 and server 105 give FILE_UPDATE with timestamp 100
                // and completed set.
                if(timestamp < DataVersionService.getVersion(request.getType()) && request.getAttempts() <= 1) {
                    request.incrementAttempts();
                    request.setTimestamp(timestamp);
                    request.setStatus(FILE_UPDATE);
                    request.setCompleted(true);
                }
                else {
                    request.setStatus(META_FILE_EXISTS);
                }
            }
            else {
                request.setStatus(FILE_NOT_EXIST);
            }
        }
        catch (Exception ex) {
            Logger.logException("", ex);
        }
    }

    /**
     * Returns null once the queue is empty, which ends DataService's drain loop.
     */
    public MapRequest next() {
        synchronized (queue) {
            current = queue.poll();
            return current;
        }
    }

    public void setCache(ObjectCache cache) {
        this.cache = cache;
    }

}
