/*
 * Colours road segments from traffic data, pairing SEGMENTS and TRAFFIC tiles through the shared
 * cache in either arrival order. It runs after NameStage in MatchPipeline, so a null from that
 * stage stays null here. A traffic tile that finds its segments returns the recoloured segments
 * tile instead of itself; one that finds none is dropped. A segments tile is recoloured at once or
 * stored to wait, and is passed on either way.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.match;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.Segment;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.SegmentInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.TileInfo;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.NaviPathService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Matching traffic grid with road segments.
 * 
 * 
 */
public class TrafficStage extends MatchStage {
	public TrafficStage(ZoomManager context, MatchCache cache) {
		super(context, cache);
	}

	@Override
	public TileInfo process(TileInfo tile) {
		TileInfo result = tile;

		if (tile == null)
			return result;

		// Tiles whose count the current level's object style does not list for traffic skip this
		// stage unchanged.
		if (!super.getContext().getCurrentLevel().getProjection().getObjectStyle().containsObject(tile.getCount(), BlockType.TRAFFIC)) {
			return result;
		}

		boolean isNavigating = NaviPathService.currentStatus == NaviState.NAVIGATING;
		boolean showTraffic = PreferenceStore.getBoolean(PreferenceKey.NAVI_SHOW_TRAFFIC_WHEN_NAVI);
		BlockType layer = tile.getLayer();

		// process traffic
		if (layer == BlockType.TRAFFIC) {
			// stage->lookup
			getCache().store(tile);
			TileInfo info = getCache().lookup(BlockType.SEGMENTS, tile);

			if (info == null) {
				// The traffic tile was already cached above, so a later segments tile can still
				// pick it up.
				result = null;
			} else {

				applyTraffic(info, tile, isNavigating, showTraffic);
				result = info;
			}
		} else if (layer == BlockType.SEGMENTS) {

			// process segments and try to find traffic
			TileInfo info = getCache().lookup(BlockType.TRAFFIC, tile);

			if (info == null) {
				// stage->lookup
				getCache().store(tile);
			} else {
				applyTraffic(tile, info, isNavigating, showTraffic);
			}
		}

		return result;
	}

	/**
	 * Each segment takes its type from the first traffic entry with the same id, coloured for the
	 * navigation state, and unmatched segments keep their type. While navigating with the
	 * preference off, every segment's type becomes 0.
	 */
	private void applyTraffic(TileInfo segmentBlock, TileInfo trafficBlock, boolean isNavigating, boolean showTraffic) {
		TileElement[] segments = segmentBlock.getElements();

		for (int i = 0, n = segments.length; i < n; ++i) {
			Segment segment = (Segment) segments[i];
			long segmentId = segment.getId();

			if (!isNavigating || showTraffic) {
				TileElement[] traffics = trafficBlock.getElements();

				for (int j = 0, m = traffics.length; j < m; ++j) {
					SegmentInfo traffic = (SegmentInfo) traffics[j];

					if (traffic.getId() == segmentId) {
						segment.setType(traffic.getAttribute().getColor(isNavigating));
						break;
					}
				}
			} else {
				segment.setType(0);
			}
		}

		// The segments tile is changed in place, so the same object held in the cache is
		// relabelled too; cache lookups go by key, not by layer.
		segmentBlock.setLayer(BlockType.TRAFFIC);
	}
}
