/*
 * Runs Downloader tasks on a fixed-size pool and remembers each task it created so they can be
 * cancelled together. submit and cancelAll lock the same list, so a cancel reaches every task
 * submitted before it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.Downloader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.RequestListener;

public class DownloadExecutor {

    private final ExecutorService executor;
    private List<Downloader> tasks;

    public DownloadExecutor(int threads) {
        executor = Executors.newFixedThreadPool(threads);
        tasks = new ArrayList<Downloader>();
    }

    /**
     * The request's timestamp goes to the task. For outdated files classify sets it to the stored
     * data version, otherwise it stays 0.
     */
    public void submit(RequestListener listener, MapRequest request) {
        synchronized (tasks) {
            // utworznie wątku
            Downloader task = new Downloader(request, request.getTimestamp(), listener);
            tasks.add(task);
            executor.execute(task);
        }
    }

    public void cancelAll() {
        synchronized (tasks) {
            for (Downloader task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }

    /**
     * Cancels tracked tasks first, then interrupts workers through shutdownNow. The pool rejects
     * any later submit.
     */
    public void shutdown() {
        cancelAll();
        executor.shutdownNow();
    }
}
