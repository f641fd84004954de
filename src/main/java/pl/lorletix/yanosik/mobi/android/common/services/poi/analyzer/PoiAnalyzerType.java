/*
 * Analyzer kinds with numeric codes 1, 2, 4 and 5. fromCode falls back to NORMAL_POI for any
 * unknown code, such as 3.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

public enum PoiAnalyzerType {
	
	NORMAL_POI(1),
	
	SECTION_POI(2),

	ADVERTISEMENT_POI(4),

	NEAREST_POI(5);

	private int code;
	
	PoiAnalyzerType(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}	
	
	public static PoiAnalyzerType fromCode(int code) {
		for (PoiAnalyzerType type : values()) {
			if (type.getCode() == code) {
				return type;
			}
		}
		return NORMAL_POI;
	}
}
