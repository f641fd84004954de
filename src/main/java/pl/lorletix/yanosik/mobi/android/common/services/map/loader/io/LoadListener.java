/*
 * Callback pair used by BlockLoader2: onBlockLoaded once per decoded block, then onLoadComplete
 * once after all blocks, also after a failure.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;

/**
 * Receives the blocks read for a request and the end of the request.
 */
public interface LoadListener {

	void onBlockLoaded(MapRequest request, TileInfo tile);

	void onLoadComplete(MapRequest request);
}
