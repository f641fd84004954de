/*
 * Car models, each pairing an integer code with a string resource id for its display label;
 * fromCode turns a code back into a constant by a linear scan over values().
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.types;

import pl.lorletix.yanosik.mobi.android.resources.StringResources;

/**
 * Models of car
 */
public enum CarModel {
	
	OZNAKOWANY(0, StringResources.labeled),
	
	MONDEO(1,StringResources.mondeo),
	
	OCTAVIA(2,StringResources.octavia),
	
	PASSAT(3,StringResources.passat),
	
	VECTRA(4,StringResources.vectra),
	
	VENTO(5,StringResources.vento),
	
	INNY(6,StringResources.other),
	
	SKODA(7,StringResources.skoda),
	
	RENAULT(8,StringResources.renault),
	
	KIA(9,StringResources.kia),
	
	BRAVO(10,StringResources.bravo),
	
	OPEL(11,StringResources.opel),
	
	PEUGEOT(12,StringResources.peugeot),
	
	FORD(13,StringResources.ford),
	
	FIAT(14,StringResources.fiat),
	
	ALFA(15,StringResources.alfa),
	
	VW(16,StringResources.vw),
	
	MOTOCYKL(17,StringResources.bike),
	
	AUDI(18,StringResources.audi),
	
	KITA(19,StringResources.kita),
	
	BMW(20,StringResources.bmw);
	
	private final int code;
	
	/**
	 * Stores the int resource id given as labelResId, not the label text.
	 */
	private final int label;
	
	private CarModel(int code, int labelResId) {
		this.code = code;
		this.label = labelResId;
	}
	
	public int getCode() { return code;}
	
	public int getLabel() { return label;}
	
	public static CarModel fromCode(int code) {
		for(CarModel model : CarModel.values()) {
			if(model.getCode() == code) {
				return model;
			}
		}
		
		// Any code outside 0 to 20, such as 21, falls back to INNY, so an unmatched code cannot be
		// told apart from code 6.
		return INNY;
	}
}
