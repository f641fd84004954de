/*
 * Maps each block type to a provider. A provider is created on first request and kept in a static
 * map, so every later request gets the same instance. On reuse, that instance is re-attached to
 * the given projection so that it reads the current zoom level's styles.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers;

import java.util.HashMap;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.io.BlockType;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;

public class ObjectsProviderFactory {

	/**
	 * This static map is shared by all callers. Per-provider state, such as the kept labels in
	 * NamesProvider, therefore lasts as long as the map entry.
	 */
	private static HashMap<BlockType, BaseObjectsProvider> providerCache = new HashMap<BlockType, BaseObjectsProvider>();

	public static BaseObjectsProvider getProvider(BlockType layer, MapProjection view) {
		BaseObjectsProvider provider = null;
		if (providerCache.containsKey(layer)) {
			provider = providerCache.get(layer);
			provider.attachView(view);
		} else {
			// SEGMENTS and TRAFFIC use the same builder class but get separate cache entries.
			if (layer == BlockType.SEGMENTS || layer == BlockType.TRAFFIC) {
				provider = new OutlinedSegmentLayerBuilder(view);
			} else if (layer == BlockType.POI) {
				provider = new PoiLayerBuilder(view);
			} else if (layer == BlockType.POLYGONS) {
				provider = new GroupLayerBuilder(view);
			} else if(layer == BlockType.NAMES) {
				provider = new NamesProvider(view);
			} else if(layer == BlockType.CITY) {
				provider = new CityObjectsProvider(view);
			} else if(layer == BlockType.POI_ADVERT || layer == BlockType.POI_ADVERT_ORLEN) {
				provider = new PoiAdvertsProvider(view);
			}

			// An unmatched type returns null and is not cached, so the type checks run again on
			// every request for it.
			if (provider != null)
				providerCache.put(layer, provider);
		}

		return provider;
	}

}
