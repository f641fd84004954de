package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.SplitListener;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.SplitTask;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Runs SplitTask objects on one thread and passes the preload flag to each. DataService keeps one
 * instance without preload for loads and one with it for splits.
 */
public class LoadExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ObjectCache cache;
    private List<SplitTask> tasks;
    private boolean preload;

    public LoadExecutor(ObjectCache cache, boolean preload) {
        this.cache = cache;
        this.preload = preload;
        tasks = new ArrayList<SplitTask>();
    }

    public void submit(SplitListener listener, MapRequest request) {
        synchronized (tasks) {
            // utworznie wątku
            SplitTask task = new SplitTask(request, cache, listener, preload);
            tasks.add(task);
            // A rejected submit, as after shutdown, is only logged.
            try {
                executor.execute(task);
            } catch (RejectedExecutionException ex) {
                Logger.logException(ex);
            }
        }
    }

    public void cancelAll() {
        synchronized(tasks) {
            try {
                for (SplitTask task : tasks) {
                    task.cancel();
                }
                tasks.clear();
            }
            catch (ConcurrentModificationException e) {
                Logger.logException("", e);
            }
        }
    }

    public void shutdown() {
        cancelAll();
        executor.shutdownNow();
    }
}
