package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt reprezentujący segment drogi.
 * 
 * 
 */
public class NameSegments extends TileElement
{

	/**
	 * Identyfikator segmentu drogi.
	 */
	private long segmentId;

	/**
	 * Liczba segmentów drogi.
	 */
	private int count;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Współrzędne bazowe elementu.
	 * @param reader
	 *            Parser danych.
	 * @param code
	 *            Poziom przybliżenia mapy.
	 */
	public NameSegments(Coordinates origin, ByteReader reader, int code)
	{
		super(origin, reader, code);

		// Fixed length of 6 bytes: a 4-byte segment id plus a 2-byte count.
		setLength(6);
		// The unsigned 32-bit id is kept in a long so values above Integer.MAX_VALUE stay
		// positive.
		setSegmentId(reader.readUnsignedInt());
		setCount(reader.readUnsignedShort());
	}

	/**
	 * Pobiera identyfikator segmentu drogi.
	 * 
	 * @return Identyfikator segmentu drogi.
	 */
	public long getSegmentId()
	{
		return segmentId;
	}

	/**
	 * Ustawia identyfikator segmentu drogi.
	 * 
	 * @param segmentId
	 *            Identyfikator segmentu drogi.
	 */
	public void setSegmentId(long segmentId)
	{
		this.segmentId = segmentId;
	}

	/**
	 * Pobiera liczbę segmentów drogi.
	 * 
	 * @return Liczba segmentów drogi.
	 */
	public int getCount()
	{
		return count;
	}

	/**
	 * Ustawia liczbę segmentów drogi.
	 * 
	 * @param count
	 *            Liczba segmentów drogi.
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * Zwraca nazwę obiektu.
	 * 
	 * @return Zwraca nazwę obiektu.
	 */
	public String toString()
	{
		return "NamesSegments: " + segmentId + " = " + count;
	}
}
