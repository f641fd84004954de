/*
 * Runs BlockLoader tasks for extra objects on one background thread. Each task is wrapped in a
 * PendingTask that is also given this loader, and is listed in pending.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockLoader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.LoadListener;

public class TileLoader {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Tasks queued or running; each leaves the list when it has run.
    final List<BlockLoader> pending = new ArrayList<BlockLoader>();

    /**
     * Listing and queuing happen under the same lock, so a task is in pending before it can start.
     */
    public void load(LoadListener listener, MapRequest request) {
        synchronized (pending) {
            // utworznie wątku
            BlockLoader task = new BlockLoader(request, listener);
            pending.add(task);
            executor.execute(new PendingTask(this, task));
        }
    }

}
