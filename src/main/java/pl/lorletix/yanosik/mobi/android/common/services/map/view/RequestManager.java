/*
 * Builds load requests for visible map blocks and sends them to DataService in one batch. For each
 * block with block numbers left, the current object style lists the data types to fetch, and
 * advert levels add an advert type. Each request drops block numbers already loaded and not
 * expired, so only missing numbers are requested.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.CacheExpiry;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DataService;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.objects.ObjectInfoSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.blocks.VisibleBlock;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.style.ObjectLayers;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class RequestManager {

	private ZoomManager mapState;
	private DataService dataSource;
	private ObjectInfoSource layerFilter;

	public RequestManager(DataService dataSource, ZoomManager mapState,
			ObjectInfoSource layerFilter) {
		this.dataSource = dataSource;
		this.mapState = mapState;
		this.layerFilter = layerFilter;
	}

	public void reset() {
	}

	public void refresh() {
		dataSource.clearState();
	}

	/**
	 * Two passes put all regular requests before advert requests. Blocks with no layers are
	 * skipped in both passes, and nothing is sent if no request remains.
	 */
	public synchronized void filterAndRequest(List<VisibleBlock> visibleBlocks) {
		List<MapRequest> mapRequests = new ArrayList<>();

		ObjectLayers layerConfig = mapState.getCurrentLevel().getProjection().getObjectStyle();

		for (VisibleBlock block : visibleBlocks) {
			if (block.getLayers().size() == 0) {
				continue;
			}

			List<BlockType> layers = layerConfig.getObjects(block.getType());
			if (layers != null) {
				for (BlockType layer : layers) {
					addRequest(mapRequests, layer, block);
				}
			}
		}

		for (VisibleBlock block : visibleBlocks) {
			if (block.getLayers().size() == 0) {
				continue;
			}

			if (layerConfig.isAdvertLevel(block.getType())) {
				// A user preference picks which of the two advert data types is requested.
				if (PreferenceStore.getBoolean(PreferenceKey.USER_ORLEN)) {
					addRequest(mapRequests, BlockType.POI_ADVERT_ORLEN, block);
				} else {
					addRequest(mapRequests, BlockType.POI_ADVERT, block);
				}
			}
		}

		if (mapRequests.size() > 0) {
			dataSource.loadFiles(mapRequests);
		}
	}

	private void addRequest(List<MapRequest> mapRequests, BlockType mapLayer,
			VisibleBlock visibleBlock) {
		try {
			VisibleBlock clonedBlock = new VisibleBlock(visibleBlock);
			List<ObjectInfo> loadedLayers = layerFilter.getObjects();

			synchronized (loadedLayers) {
				removeCachedBlocks(mapLayer, clonedBlock, loadedLayers);

				// No request when every number is cached; TRAFFIC also requests SEGMENTS and
				// NAMES_SEGMENTS also requests NAMES for the same numbers.
				if (clonedBlock.getLayers().size() > 0) {
					Logger.logInfo("RequestManager - żądanie: " + mapLayer + ", "
							+ clonedBlock.toString());
					mapRequests.add(new MapRequest(mapLayer, clonedBlock));

					if (mapLayer == BlockType.TRAFFIC) {
						mapRequests.add(new MapRequest(BlockType.SEGMENTS,
								clonedBlock));
					}

					if (mapLayer == BlockType.NAMES_SEGMENTS) {
						mapRequests.add(new MapRequest(BlockType.NAMES,
								clonedBlock));
					}
				}
			}
		} catch (Exception e) {
			Logger.logException("RequestManager - filterRenderedBlocks", e);
		}
	}


	/**
	 * Drops numbers of loaded entries that are fresh and match the block's X, Y, level type and
	 * data type. Fresh means newer than now minus the type's expiry: with 60000 ms at time
	 * 1000000, timestamps above 940000 count.
	 */
	private void removeCachedBlocks(BlockType mapLayer,
			VisibleBlock clonedBlock, List<ObjectInfo> loadedLayers) {
		for (ObjectInfo info : loadedLayers) {
			long expired = System.currentTimeMillis()
					- CacheExpiry.getExpirationMillis(mapLayer);
			if (info.getTimestamp() > expired) {
				// once replaced, later entries are checked against NAMES as well
				if (mapLayer == BlockType.NAMES_SEGMENTS) {
					// This runs before any comparison, so only NAMES entries can match, and later
					// expiry uses the NAMES value.
					mapLayer = BlockType.NAMES;
				}

				if ((clonedBlock.getBlockX() == info
						.getPosX())
						&& (clonedBlock.getBlockY() == info
								.getPosY())
						&& (clonedBlock.getType() == info
								.getLayer())
						&& (mapLayer == info
								.getDataType())) {
					// Integer.valueOf selects List.remove(Object), so the number itself is
					// removed, not the element at that index.
					clonedBlock.getLayers().remove(Integer.valueOf(info.getBlockNumber()));
				}
			}
		}
	}
}
