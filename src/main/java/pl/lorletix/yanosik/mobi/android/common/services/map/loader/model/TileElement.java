package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Bazowy obiekt dla elementów fragmentu mapy.
 * 
 * 
 */
public abstract class TileElement
{

	/**
	 * Długość danych elementu.
	 */
	private int length;

	/**
	 * Leaves length at 0.
	 */
	public TileElement()
	{
	}

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Współrzędne bazowe elementu.
	 * @param reader
	 *            Parser danych.
	 * @param code Wartość poziomy przybliżenia danych mapy.
	 */
	public TileElement(Coordinates origin, ByteReader reader, int code)
	{
	}

	/**
	 * @return Zwraca długość danych elementu.
	 */
	public int getLength()
	{
		// MapTile subtracts this from the remaining buffer size. It stays 0 unless a subclass
		// calls setLength.
		return length;
	}

	/**
	 * @param len
	 *            Przypisuje długość danych elementu.
	 */
	protected void setLength(int len)
	{
		length = len;
	}
}
