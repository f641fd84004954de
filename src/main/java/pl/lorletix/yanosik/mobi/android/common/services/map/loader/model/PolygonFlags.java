package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Obiekt repezentujący atrybuty elementu przechowującego geometrię obiektu.
 * 
 * 
 */
public class PolygonFlags
{

	/**
	 * Wartość flag geometrycznych.
	 */
	private int rawFlags;

	/**
	 * Flagi typu obiektu geometrii.
	 */
	private ObjectType objectType;

	/**
	 * Flagi typu typu geometrii.
	 */
	private GeometryType geometryType;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param flags
	 *            Flagi geometrii obiektu.
	 */
	public PolygonFlags(int flags)
	{
		rawFlags = flags;

		// Bits 2-5 hold the object type and bits 0-1 the geometry, e.g. 0x0B gives WATER_AREA (2)
		// and POLYGON (3).
		objectType = ObjectType.fromCode((int) (flags >> 2) & 0x0F);
		geometryType = GeometryType.fromCode((int) (flags & 0x03) & 0x0F);
	}

	/**
	 * Zwraca nazwę obiektu.
	 * 
	 * @return Zwraca nazwę obiektu.
	 */
	public String toString()
	{
		return "PolygonFlags (" + rawFlags + "): typ obiektu=" + objectType.toString() + ", typ geometrii=" + geometryType.toString();
	}

	/**
	 * @return Flagi typu obiektu geometrii.
	 */
	public ObjectType getObjectType()
	{
		return objectType;
	}

	/**
	 * @return Flagi typu geometrii.
	 */
	public GeometryType getGeometryType()
	{
		return geometryType;
	}
}
