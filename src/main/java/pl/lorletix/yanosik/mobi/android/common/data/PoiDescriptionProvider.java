/*
 * Lazily created singleton that builds POI page addresses by asking AppRegistry's server URLs on
 * every call, so it keeps no state of its own.
 */
package pl.lorletix.yanosik.mobi.android.common.data;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;

/**
 * Gives the address of the information page of a POI touched on the map.
 */
public class PoiDescriptionProvider {

	private static PoiDescriptionProvider instance;

	/**
	 * synchronized so that two threads calling it first at the same time cannot each create an
	 * instance.
	 */
	public static synchronized PoiDescriptionProvider getInstance() {
		if (instance == null) {
			instance = new PoiDescriptionProvider();
		}
		return instance;
	}

	/**
	 * Page of a map POI of the given category.
	 */
	public String getPoiDescription(int id, int category) {
		return AppRegistry.getServerUrls().getDynamicPoiUrl(id, category);
	}

	/**
	 * Page of an advertised POI.
	 */
	public String getPoiAdvertDescription(int id) {
		return AppRegistry.getServerUrls().getPoiUrl(id);
	}
}
