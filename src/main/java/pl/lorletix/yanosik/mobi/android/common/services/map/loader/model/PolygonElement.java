package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.TileMath;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Element przechowujący geometrię obiektu geograficznego.
 * 
 * 
 */
public class PolygonElement extends TileElement
{

	/**
	 * Flagi geometrii obiektu.
	 */
	private PolygonFlags flags;

	/**
	 * Punkty geometrii obiektu.
	 */
	private GeoPoint[] points;

	/**
	 * Wysokość danych obiektu.
	 */
	private long size;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Współrzędne bazowe obszaru.
	 * @param reader
	 *            Parser danych.
	 * @param code
	 *            Poziom przybliżenia mapy.
	 */
	public PolygonElement(Coordinates origin, ByteReader reader, int code)
	{
		super(origin, reader, code);

		// Odczytanie długości buffera danych obiektu
		setLength(reader.readUnsignedShort());
		// Header layout is length (2), size (4) and flags (1), read in this order before any point
		// bytes.
		setSize(reader.readUnsignedInt());
		// Flagi geometrii
		flags = new PolygonFlags(reader.readUnsignedByte());

		// Liczba punktów geometrii
		if (flags.getGeometryType() != GeometryType.WHOLE_AREA)
		{
			// Each delta point takes 3 bytes, e.g. a length of 19 gives 3 deltas and 4 points in
			// total.
			int pointCount = (int) (getLength() - 10) / 3;

			// Utworzenie punktu współrzędnych
			BasePoint base = new BasePoint(origin, reader, code);
			points = new GeoPoint[pointCount + 1];
			points[0] = base;

			for (int i = 0; i < pointCount; ++i)
			{
				// Each delta is added to the previous point, so points must be read strictly in
				// sequence.
				GeoPoint polyPoint = new DeltaPoint(points[i], reader, code);
				points[i + 1] = polyPoint;
			}
		}
		else
		{
			// Rysowanie kwadratu obrazującego cały obszar pola
			double step = TileMath.getLatStep(code);
			// WHOLE_AREA reads no point bytes. It builds a square with side getLatStep(code) on
			// both axes: origin, east, north-east, north.
			points = new GeoPoint[4];
			points[0] = new GeoPoint(origin);
			points[1] = new GeoPoint(origin.getLatitude(), origin.getLongitude() + step);
			points[2] = new GeoPoint(origin.getLatitude() + step, origin.getLongitude() + step);
			points[3] = new GeoPoint(origin.getLatitude() + step, origin.getLongitude());
		}
	}

	/**
	 * Przypisuje wartość długości bufora danych geometrii obiektu.
	 * 
	 * @param value
	 *            Przypisuje wartość długości bufora danych geometrii obiektu.
	 */
	private void setSize(long value)
	{
		size = value;
	}

	/**
	 * @return Zwraca punkty geometryczne obiektu.
	 */
	public GeoPoint[] getPoints()
	{
		return points;
	}

	/**
	 * @return Zwraca flagi geometryczne obiektu.
	 */
	public PolygonFlags getFlags()
	{
		return flags;
	}
}
