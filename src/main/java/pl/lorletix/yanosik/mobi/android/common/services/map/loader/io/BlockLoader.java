/*
 * Runnable that produces tiles for a request without reading map files. For each id in the request
 * it gets a Block from BlockFactory, calls buildData, and hands every non-null tile to the
 * listener. After the loop it marks the source OTHER, or ERROR_LOADING if any step threw. It then
 * calls onLoadComplete whenever the run was not cancelled.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.block.Block;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.block.BlockFactory;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class BlockLoader implements Runnable {

    private MapRequest request;
    private LoadListener listener;
    private boolean cancelled;

    public BlockLoader(MapRequest request, LoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!cancelled) {
            try {
                long time = System.currentTimeMillis();
                for (Integer id : request.getIds()) {
                    Block generator = BlockFactory.create(request, id);
                    MapTile data = generator.buildData();
                    // Null tiles are dropped silently. They come from PlainBlock, or from a
                    // PoiBlock with no matching POI.
                    if (listener != null && data != null) {
                        Logger.logWarning("OtherLoader onBlockCompleted");
                        listener.onBlockLoaded(request, data);
                    }
                }
                Logger.logWarning("AdditionalLoader - czas wczytywania bloków (" + request.getType().toString() + "): " + (System.currentTimeMillis() - time) + " ms");
                request.setSource(DataSource.OTHER);
            } catch (Exception e) {
                Logger.logException("Loader", e);
                if (request != null) {
                    request.setSource(DataSource.ERROR_LOADING);
                }
            }
            // Runs after both success and failure, so the listener must read the request's source
            // to tell them apart.
            if (listener != null) {
                listener.onLoadComplete(request);
            }
        }
    }
}
