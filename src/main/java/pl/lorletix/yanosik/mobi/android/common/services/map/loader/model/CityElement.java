package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.io.UnsupportedEncodingException;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt reprezentujący miasto.
 * 
 * 
 */
public class CityElement extends TileElement
{

	/**
	 * Nazwa miasta.
	 */
	private String name;

	/**
	 * Punkt centralny miasta.
	 */
	private GeoPoint center;

	/**
	 * Plasowanie miasta na mapie.
	 */
	private int rank;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Współrzędne bazowe elementu.
	 * @param reader
	 *            Parser danych.
	 * @param code
	 *            Poziom przybliżenia mapy.
	 * @throws UnsupportedEncodingException
	 *             Błąd konwersji ciągu znaków.
	 */
	public CityElement(Coordinates origin, ByteReader reader, int code) throws UnsupportedEncodingException
	{
		super(origin, reader, code);

		// Read order is the rank byte, then the 4-byte base point, then the string. Changing the
		// order shifts every later field.
		rank = reader.readUnsignedByte();

		// Przypisanie punktu bazowego
		center = new BasePoint(origin, reader, code);
		// The element length is the string length plus 5 (1 rank byte + 4 point bytes), e.g. a
		// 6-byte name gives 6+2+5 = 13.
		CharString srt = new CharString(reader);
		name = srt.getText();
		// Wysokość buffera
		setLength(srt.getLength() + 5);
	}

	/**
	 * @return Zwraca współrzędne geograficzne punktu centralnego miasta.
	 */
	public GeoPoint getCenter()
	{
		return center;
	}

	/**
	 * @return Zwraca nazwę miasta.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @return Zwraca plasowanie miasta na mapie.
	 */
	public int getRank()
	{
		return rank;
	}

	/**
	 * Zwraca nazwę obiektu.
	 * 
	 * @return Zwraca nazwę obiektu.
	 */
	public String toString()
	{
		return String.format("City: %s (%s) -> %s", name, rank, center.toString());
	}

}
