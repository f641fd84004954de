/*
 * Maps numeric object codes 1 to 9 to enum constants through a switch, returning UNKNOWN for any
 * other value.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

public enum ObjectType
{
	
	GREEN_AREA(1),
	
	WATER_AREA(2),
	
	BUILDING(3),
	
	RAIL_WAY(4),
	
	CEMENTARY(5),
	
	FERRY(6),
	
	VIADUCT(7),
	
	TUNNEL(8),
	
	RAILWAY_CROSSING(9),
	
	UNKNOWN(666);
	
	private final int code;
	
	private ObjectType(int code)
	{
		this.code = code;
	}
	
	public static ObjectType fromCode(int code)
	{
		ObjectType result;
		switch (code)
		{
			case 1:
				result = GREEN_AREA;
				break;
			case 2:
				result = WATER_AREA;
				break;
			case 3:
				result = BUILDING;
				break;
			case 4:
				result = RAIL_WAY;
				break;
			case 5:
				result = CEMENTARY;
				break;
			case 6:
				result = FERRY;
				break;
			case 7:
				result = VIADUCT;
				break;
			case 8:
				result = TUNNEL;
				break;
			case 9:
				result = RAILWAY_CROSSING;
				break;
			// Code 0, codes above 9 such as 10 to 15, negative values and 666 all fall through to
			// UNKNOWN here.
			default:
				result = ObjectType.UNKNOWN;
				break;
		}
		
		return result;
	}
}
