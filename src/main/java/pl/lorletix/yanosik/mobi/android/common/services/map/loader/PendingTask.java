/*
 * Runs one BlockLoader and, in a finally block, removes it from the TileLoader's pending
 * collection while holding that collection's monitor, so the entry is removed even when the load
 * throws.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockLoader;

/**
 * Runs one BlockLoader, then takes it off the loader's pending list.
 */
class PendingTask implements Runnable {

    final TileLoader loader;
    private final BlockLoader task;

    PendingTask(TileLoader loader, BlockLoader task) {
        this.loader = loader;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            synchronized (loader.pending) {
                loader.pending.remove(task);
            }
        }
    }
}
