/*
 * Maps recognized speech phrases to a POI type by substring search against fixed Polish keyword
 * lists, held in a static map that is filled once at class load. matchPoiType is the only entry
 * point: it returns the type whose keyword first turns up inside any phrase, or UNKNOWN.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

public class PoiTypeMatcher {

	/**
	 * Keyword lists per type. Lookups use String.contains, so a keyword matches anywhere inside a
	 * phrase and its case must match exactly.
	 */
	private static HashMap<PoiType, String[]> keywordsByType = new HashMap<PoiType, String[]>();
	
	// mapa słów kluczowych
	static {
		keywordsByType.put(PoiType.SPEED_CONTROL, new String[] { 
			"policja",
			"policję",
			"policje",
			"suki",
			"pały",
			"miśki",
			"szkieły"
		});
		
		keywordsByType.put(PoiType.SPEED_CAMERA, new String[] {
			"fotoradar"
		});
		
		keywordsByType.put(PoiType.DANGER, new String[] {
			"zagrożenie",
			"zagrożenia",
			"niebezpieczeństwo"
		});
		
		keywordsByType.put(PoiType.INSPECTION, new String[] {
			"inspekcja"
		});

		keywordsByType.put(PoiType.UNDERCOVER, new String[] {
			"patrol",
			"nieoznakowany"
		});
		
		keywordsByType.put(PoiType.ACCIDENT, new String[] {
			"wypadek",
			"stłuczka",
			"kraksa"
		});

		// The bare "pojazd" already covers "zatrzymany pojazd", so any phrase containing that word
		// maps here.
		keywordsByType.put(PoiType.STOPPED_VEHICLE, new String[] {
			"zatrzymany pojazd",
			"pojazd"
		});
		
		keywordsByType.put(PoiType.ROADWORKS, new String[] {
			"prace drogowe",
			"remont",
			"roboty drogowe"
		});
	}

	
	
	/**
	 * For the phrase "jest fotoradar" the keyword "fotoradar" is a substring, so SPEED_CAMERA is
	 * returned. Types are tried in HashMap order, which is unspecified, so a phrase that hits
	 * keywords of two types may yield either one. An empty list gives UNKNOWN.
	 */
	public static PoiType matchPoiType(List<String> words) {
		for (Map.Entry<PoiType, String[]> entry : keywordsByType.entrySet()) {
			for (String word : words) {
				String[] keywords = entry.getValue();
				for (String k : keywords) {
					if (word.contains(k))
						return entry.getKey();
				}
			}
		}
		return PoiType.UNKNOWN;
	}
	
}
