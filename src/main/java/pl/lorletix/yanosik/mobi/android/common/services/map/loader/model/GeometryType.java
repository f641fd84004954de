/*
 * Maps numeric geometry codes 0 to 3 to enum constants through a switch.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

public enum GeometryType
{
	
	WHOLE_AREA(0),
	
	POINT(1),
	
	LINE(2),
	
	POLYGON(3),
	
	UNKNOWN(666);
	
	private final int code;
	
	private GeometryType(int code)
	{
		this.code = code;
	}
	
	public static GeometryType fromCode(int code)
	{
		GeometryType result;
		switch (code)
		{
			case 0:
			{
				result = GeometryType.WHOLE_AREA;
			}
				break;
			case 1:
			{
				result = GeometryType.POINT;
			}
				break;
			case 2:
			{
				result = GeometryType.LINE;
			}
				break;
			case 3:
			{
				result = GeometryType.POLYGON;
			}
				break;
			// Any other code returns UNKNOWN, including negative values and 666, UNKNOWN's own
			// code.
			default:
			{
				result = GeometryType.UNKNOWN;
			}
				break;
		}
		
		return result;
	}
}
