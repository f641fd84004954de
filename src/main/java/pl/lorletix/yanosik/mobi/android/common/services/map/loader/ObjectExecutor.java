/*
 * Reads block objects from meta files on one background thread. Each submit resolves the request's
 * meta file through the shared cache on the caller's thread. It then wraps the file and request in
 * a BlockLoader2 task and records the task so cancelAll can cancel every task created since the
 * last cancel.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockLoader2;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.LoadListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFile;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.MetaFileProvider;

public class ObjectExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ObjectCache cache;
    private List<BlockLoader2> tasks;

    public ObjectExecutor(ObjectCache cache) {
        this.cache = cache;
        tasks = new ArrayList<BlockLoader2>();
    }

    /**
     * The meta-file lookup runs inside the lock and before queuing, so a slow read also holds up
     * other submits and cancelAll.
     */
    public void submit(LoadListener listener, MapRequest request) {
        synchronized (tasks) {
            // utworznie wątku
            MetaFile metaFile = MetaFileProvider.getMetaFile(cache, request);
            BlockLoader2 task = new BlockLoader2(metaFile, request, listener);
            tasks.add(task);
            executor.execute(task);
        }
    }

    public void cancelAll() {
        synchronized(tasks) {
            for(BlockLoader2 task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }

    /**
     * Cancels tracked tasks, then interrupts the worker. The pool rejects tasks submitted
     * afterwards.
     */
    public void shutdown() {
        cancelAll();
        executor.shutdownNow();
    }
}
