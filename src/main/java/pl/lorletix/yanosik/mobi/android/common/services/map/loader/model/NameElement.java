package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt reprezentujący nazwę ulicy.
 * 
 * 
 */
public class NameElement extends TileElement
{

	/**
	 * Kod nazwy ulicy.
	 */
	private int code;

	/**
	 * Nazwa ulicy.
	 */
	private String name;

	/**
	 * Typ ulicy.
	 */
	private RoadType roadType = RoadType.UNKNOWN;

	/**
	 * Lista segmentów drogi.
	 */
	private List<GeoPoint[]> names = new ArrayList<GeoPoint[]>();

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
	public NameElement(Coordinates origin, ByteReader reader, int code) throws UnsupportedEncodingException
	{
		super(origin, reader, code);

		// Layout is a 2-byte code, then the string. That is why the length is the string length
		// plus 2.
		this.code = reader.readUnsignedShort();

		CharString srt = new CharString(reader);
		name = srt.getText();
		// Wysokość buffera
		setLength(srt.getLength() + 2);
	}

	/**
	 * Pobiera kod nazwy ulicy.
	 * 
	 * @return Kod nazwy ulicy
	 */
	public int getCode()
	{
		return this.code;
	}

	/**
	 * Pobiera nazwę ulicy.
	 * 
	 * @return Nazwa ulicy.
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Dodaje segment do odcinka drogi.
	 * 
	 * @param segment
	 *            Segment drogi.
	 */
	public void addName(Segment segment)
	{
		SegmentFlags flags = segment.getFlags();
		// Each added segment overwrites the road type, so the last segment added wins.
		roadType = flags.getType();
		// The segment's point array is stored as returned, not copied here.
		names.add(segment.getSegments());
	}

	/**
	 * Zwraca typ ulicy.
	 * 
	 * @return Typ ulicy.
	 */
	public RoadType getRoadType()
	{
		// Name checks take priority over the segment flags. They are case-sensitive and need the
		// trailing space, e.g. "plac " gives Roundabout and "most " gives Bridge.
		return (name.contains("plac ") ? RoadType.Roundabout : (name.contains("most ") ? RoadType.Bridge : roadType));
	}

	/**
	 * Pobiera listę segmentów drogi.
	 * 
	 * @return Lista segmentów drogi.
	 */
	public List<GeoPoint[]> getNames()
	{
		// Returns the live list, so callers' changes affect this element.
		return this.names;
	}

	/**
	 * Zwraca nazwę obiektu.
	 * 
	 * @return Zwraca nazwę obiektu.
	 */
	public String toString()
	{
		return "Names: " + code + " = " + name;
	}
}
