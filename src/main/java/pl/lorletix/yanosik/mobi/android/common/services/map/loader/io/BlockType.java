/*
 * Lists the kinds of map data with the numeric codes read from file headers. fromCode maps a code
 * back to a constant, toKey gives a lowercase string key, and getSimpleName returns a localized
 * label.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import android.content.Context;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;

public enum BlockType {
	SEGMENTS(1),
	CITY(2),
	NAMES(3),
	NAMES_SEGMENTS(4),
	TRAFFIC(5),
	POI(6),
	POLYGONS(7),
	POI_ADVERT(8),
	/**
	 * The codes are not contiguous: 9 has no constant, so fromCode(9) yields UNKNOWN.
	 */
	POI_ADVERT_ORLEN(10),
	DYNAMIC_POI(100),
	UNKNOWN(666);
	
	private final int code;
	
	BlockType(int code){
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	/**
	 * Both advert types have fixed keys. Every other constant becomes its lowercase name, for
	 * example TRAFFIC gives "traffic". Locale.US keeps the result independent of the device
	 * locale.
	 */
	public String toKey(){
		if(this==POI_ADVERT){
			return "poi_other";
		}else if(this==POI_ADVERT_ORLEN){
			return "poi_other_orlen";
		}else{
		return this.toString().toLowerCase(Locale.US);
		}
	}
	
	/**
	 * CITY, NAMES and NAMES_SEGMENTS share one label. POI_ADVERT_ORLEN, DYNAMIC_POI and UNKNOWN
	 * fall through to the default label.
	 */
	public String getSimpleName(Context con){
		String result = "";
		switch(this){
		case POI:
			result = con.getString(R.string.simple_name_poi);
			break;
		case TRAFFIC:
			result = con.getString(R.string.simple_name_traffic);
			break;
		case CITY:
			result = con.getString(R.string.simple_name_names);
			break;
		case NAMES:
			result = con.getString(R.string.simple_name_names);
			break;
		case NAMES_SEGMENTS:
			result = con.getString(R.string.simple_name_names);
			break;
		case SEGMENTS:
			result = con.getString(R.string.simple_name_segments);
			break;
		case POI_ADVERT:
			result = con.getString(R.string.simple_name_poi_advert);
			break;
		case POLYGONS:
			result = con.getString(R.string.simple_name_polygons);
			break;
		default:
			result = con.getString(R.string.simple_name_default);
		}
		return result;
	}

	/**
	 * A linear scan over all constants. Any unlisted code, including negative ones, returns
	 * UNKNOWN rather than null.
	 */
	public static BlockType fromCode(int code){
		for(BlockType type : BlockType.values()){
			if(type.getCode()==code){
				return type;
			}
		}
		
		return UNKNOWN;
	}
}
