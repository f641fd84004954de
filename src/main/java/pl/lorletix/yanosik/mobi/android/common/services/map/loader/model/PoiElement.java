package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;

/**
 * Obiekt reprezentujący punkt POI na mapie.
 * 
 * 
 */
public class PoiElement extends TileElement
{

	/**
	 * Integer id poi.
	 */
	private int id;

	/**
	 * Identyfikator kategorii poi.
	 */
	private PoiType poiCategory;

	/**
	 * Punkt poi.
	 */
	private GeoPoint location;

	/**
	 * Liczba poi
	 */
	private int count;

	/**
	 * Leaves every field null or 0.
	 */
	public PoiElement()
	{
	}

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
	public PoiElement(Coordinates origin, ByteReader reader, int code)
	{
		super(origin, reader, code);

		// The length comes from the first data byte itself. After it come the id (2), category
		// (1), base point (4) and count (2).
		setLength(reader.readUnsignedByte());
		setId(reader.readUnsignedShort());
		// The raw category code is mapped through PoiType.fromCode.
		setPoiCategory(reader.readUnsignedByte());
		setLocation(new BasePoint(origin, reader, code));
		setCount(reader.readUnsignedShort());
	}

	public PoiElement(final Poi poi)
	{
		// The base constructor ignores its arguments, so null origin and reader are accepted.
		super(null, null, 0);
		// 10 equals the 1+2+1+4+2 bytes of the parsed layout.
		setLength(10);
		Logger.logWarning(("poi id " + poi.getPoiId2()));
		// The narrowing cast keeps only the low 32 bits of the id.
		setId((int) poi.getPoiId2());
		setPoiCategory(poi.getPoiType2().getCode());
		setLocation(new BasePoint(poi.getCoordinates()));
		setCount(2);
	}

	/**
	 * Pobiera integer id poi.
	 * 
	 * @return Identyfikator poi.
	 */
	public int getId()
	{
		return this.id;
	}

	/**
	 * Ustawia Id poi.
	 * 
	 * @param id
	 *            Nowa wartość id poi.
	 */
	private void setId(int id)
	{
		this.id = id;
	}

	/**
	 * Pobiera lokalizację POI.
	 * 
	 * @return Współrzędne geograficzne punktu POI.
	 */
	public GeoPoint getLocation()
	{
		return this.location;
	}

	/**
	 * Przypisuje nowy punkt poi.
	 * 
	 * @param point
	 *            Punkt POI.
	 */
	public void setLocation(GeoPoint point)
	{
		this.location = point;
	}

	/**
	 * Pobiera liczbę elementów POI.
	 * 
	 * @return Liczba elementów POI.
	 */
	public int getCount()
	{
		return this.count;
	}

	/**
	 * Przypisuje nową wartość liczby poi.
	 * 
	 * @param count
	 *            Liczba nowych elementów POI.
	 */
	public void setCount(int count)
	{
		this.count = count;
	}

	/**
	 * Pobiera kategorię POI.
	 * 
	 * @return Kategoria POI.
	 */
	public PoiType getPoiCategory()
	{
		return this.poiCategory;
	}

	/**
	 * Konwertuje identyfikator POI do obiektu Poi category.
	 * 
	 * @param value
	 *            Identyfikator kategorii POI.
	 */
	public void setPoiCategory(int value)
	{
		this.poiCategory = PoiType.fromCode(value);
	}

	/**
	 * Zwraca opis obiektu.
	 * 
	 * @return Zwraca opis obiektu.
	 */
	public String toString()
	{
		return "Poi - " + getPoiCategory() + ", id: " + getId() + ", pos: " + getLocation().toString() + ", count: " + getCount();
	}

}
