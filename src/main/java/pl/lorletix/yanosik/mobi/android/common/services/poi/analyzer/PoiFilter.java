/*
 * Settings an analyzer fills in during configure: its type, the POI types it accepts and a maximum
 * distance that defaults to Integer.MAX_VALUE. accepts rejects null and otherwise checks list
 * membership. addCodes appends, so repeated calls accumulate.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import java.util.ArrayList;
import java.util.List;

public class PoiFilter {

	private PoiAnalyzerType type;

	private List<pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType> codes = new ArrayList<pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType>();

	private int maxDistance = Integer.MAX_VALUE;

	public void setType(PoiAnalyzerType type) {
		this.type = type;
	}

	public PoiAnalyzerType getType() {
		return type;
	}

	public void addCodes(List<pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType> codes) {
		this.codes.addAll(codes);
	}

	public boolean accepts(pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType code) {
		return code != null && codes.contains(code);
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}
}
