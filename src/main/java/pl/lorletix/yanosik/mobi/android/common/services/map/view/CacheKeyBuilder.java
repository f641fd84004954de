/*
 * Reports whether the map cache key changed since the last check. hasKeyChanged builds a key from
 * the map center, the view style's stroke width and the zoom factor, and stores it and returns
 * true only when it differs from the stored one. clear() empties the stored key, so the next check
 * reports a change.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class CacheKeyBuilder {

	private ZoomManager mapState;
	private String lastKey = "";
	private String lastTag = "";

	public CacheKeyBuilder(ZoomManager mapState) {
		this.mapState = mapState;
		clear();
	}

	public boolean hasKeyChanged(Coordinates centerGeo) {
		boolean changed = false;

		int colorScheme = mapState.getCurrentLevel().getProjection().getViewStyle()
				.getStrokeWidth();
		float zoomFactor = mapState.getCurrentLevel().getZoomFactor();
		String newKey = buildKey(centerGeo, colorScheme, zoomFactor);
		if (!lastKey.equals(newKey)) {
			lastKey = newKey;
			changed = true;
		}

		return changed;
	}

	private String buildKey(Coordinates centerGeo, int colorScheme,
			float zoomFactor) {
		String key = "";
		// With value 1 the key ignores position, so only a zoom change counts.
		if (colorScheme == 1) {
			key = String.valueOf(zoomFactor);
		} else if (colorScheme == 2) {
			// Half-degree grid: longitude 21.3, latitude 52.2 and zoom 0.5 give "42|104|0.5"; the
			// int cast truncates toward zero.
			key = String
					.valueOf(new StringBuilder(String.valueOf((int) (centerGeo.getLongitude() * 2.0)))
							.append("|").append((int) (centerGeo.getLatitude() * 2.0)).append("|")
							.append(zoomFactor).toString());
		} else {
			key = String.valueOf(new StringBuilder(String
					.valueOf(TileMath.getCellKey(centerGeo))).append("|")
					.append(zoomFactor).toString());
		}

		return key;
	}

	public void clear() {
		lastKey = "";
		lastTag = "";
	}

}
