package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;

/**
 * Obiekt reprezentujący punkt współrzędnych geograficznych liczony z wartości
 * delta do punktu bazowego.
 * 
 * 
 */
public class DeltaPoint extends GeoPoint
{

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Punkt odniesienia fragmentu mapy.
	 * @param reader
	 *            Parser danych.
	 * @param zoomCode
	 *            Wartość poziomu przybliżenia mapy.
	 */
	public DeltaPoint(GeoPoint origin, ByteReader reader, int zoomCode)
	{
		super();
		// The three bytes hold two 12-bit fields. Latitude is data1 plus the high nibble of data2.
		// Longitude is the low nibble of data2 plus data3.
		int data1 = reader.readUnsignedByte();
		int data2 = reader.readUnsignedByte();
		int data3 = reader.readUnsignedByte();

		// 143 is 0x8F, so only the top bit of data1 survives the shift. When it is set, latitude
		// is positive.
		int isLatPositive = (((data1 & 143) >> 7) == 1 ? 1 : -1);
		// Bit 0x800 is the sign and is cleared, leaving an 11-bit magnitude, e.g. data1=0x81,
		// data2=0x20 gives 0x812 and then +18.
		int lat = ((data1 << 4 | data2 >> 4) & 0xFFF & ~0x800) * isLatPositive;

		// Bit 3 of data2 is the longitude sign, and is set for positive.
		int isLonPositive = (((data2 & 0x0F) >> 3) == 1 ? 1 : -1);
		int lon = (((data2 << 8 & 0xFFF) | data3) & ~0x800) * isLonPositive;

		double startLat = origin.getLatitude();
		// The delta is relative to the point passed in, not to the tile origin, and is scaled by
		// the zoom's epsilon.
		setLatitude(startLat + lat * TileMath.getEpsilon(zoomCode));

		double startLon = origin.getLongitude();
		setLongitude(startLon + lon * TileMath.getEpsilon(zoomCode));
	}
}
