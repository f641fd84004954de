package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt współrzędnych geograficznych elementu.
 * 
 * 
 */
public class BasePoint extends GeoPoint
{

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Współrzędne bazowe fragmentu mapy.
	 * @param reader
	 *            Parser danych.
	 * @param zoomCode
	 *            Wartość poziomu przybliżenia mapy.
	 */
	public BasePoint(Coordinates origin, ByteReader reader, int zoomCode)
	{
		super();

		// Latitude comes first, then longitude. Each is an unsigned 0..65535 count of epsilon
		// steps, so a base point never lies below or left of the origin.
		int data1 = reader.readUnsignedShort();
		int data2 = reader.readUnsignedShort();

		setLatitude(origin.getLatitude() + data1 * TileMath.getEpsilon(zoomCode));
		setLongitude(origin.getLongitude() + data2 * TileMath.getEpsilon(zoomCode));
	}

	 /**
     * Konstruktor domyślny.
     *
     * @param origin
     *            Współrzędne bazowe fragmentu mapy.
     */
    public BasePoint(Coordinates origin)
    {
        // Copies the coordinates without reading any bytes, and no zoom scaling is applied.
        super();
        setLatitude(origin.getLatitude());
        setLongitude(origin.getLongitude());
    }
}
