package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import android.graphics.Bitmap;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Obiekt reprezentujący punkt POI z reklamą.
 * 
 * 
 */
public class PoiAdvert extends TileElement
{

	/**
	 * Identyfikator reklamy.
	 */
	private int id;

	/**
	 * Identyfikator zdjęcia.
	 */
	private int imageId;

	/**
	 * Typ POI.
	 */
	private AdvertPoiType type;

	/**
	 * Flagi elementu POI.
	 */
	private AdvertFlags flags;

	/**
	 * Lokalizacja elementu.
	 */
	private GeoPoint point;

	/**
	 * Typ znaku reklamy.
	 */
	private SignType sign = SignType.SIGN_MORE;

	/**
	 * Zdjęcie reklamy
	 */
	private Bitmap bitmap = null;

	/**
	 * Dodatkowy opis reklamy.
	 */
	private String text = "";

	/**
	 * Przesunięcie banera reklamowego.
	 */
	private int offsetX;

	/**
	 * Przesunięcie banera reklamowego.
	 */
	private int offsetY;

	/**
	 * Kolory tekstu i tła banera reklamy.
	 */
	private int foregroundColor;

	private int backgroundColor;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param origin
	 *            Bazowe współrzedne fragmentu mapy.
	 * @param reader
	 *            Parser danych.
	 * @param code
	 *            Poziom przybliżenia mapy.
	 */
	public PoiAdvert(Coordinates origin, ByteReader reader, int code)
	{
		super(origin, reader, code);

		// The length is the first data byte. After it come the id (2), image id (2), type (1),
		// flags (1) and base point (4).
		setLength(reader.readUnsignedByte());

		id = reader.readUnsignedShort();
		imageId = reader.readUnsignedShort();
		// Codes without a match become UNKNOWN.
		type = AdvertPoiType.fromCode(reader.readUnsignedByte());
		flags = new AdvertFlags(reader.readUnsignedByte());
		point = new BasePoint(origin, reader, code);
	}

	public String toString()
	{
		return String.format("PoiAdvert: id=%s, imageId=%s, %s, %s", id, imageId, point.toString(), type);
	}

	/**
	 * @return Zwraca id elementu POI.
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * @return Zwraca współrzędne POI.
	 */
	public GeoPoint getPoint()
	{
		return point;
	}

	/**
	 * @return Zwraca id danych obrazu.
	 */
	public int getImageId()
	{
		return imageId;
	}

	/**
	 * @return Zwraca typ obiektu POI.
	 */
	public AdvertPoiType getType()
	{
		return type;
	}

	/**
	 * @return Zwraca grafikę informacyjną reklamy.
	 */
	public Bitmap getBitmap()
	{
		// Null until setBitmap is called.
		return bitmap;
	}

	/**
	 * Grafika informacyjna reklamy.
	 * 
	 * @param src
	 *            Grafika reklamy.
	 */
	public void setBitmap(Bitmap src)
	{
		bitmap = src;
	}

	/**
	 * Tekst banera informacyjnego o ofercie.
	 * 
	 * @param txt
	 *            Wartość tekstu reklamy.
	 */
	public void setText(String txt)
	{
		text = txt;
	}

	/**
	 * Ustawienie przesunięcia reklamy.
	 * 
	 * @param value
	 *            Przesunięcie reklamy.
	 */
	public void setOffsetX(int value)
	{
		offsetX = value;
	}

	/**
	 * Ustawienie przesunięcia reklamy.
	 * 
	 * @param value
	 *            Przesunięcie reklamy.
	 */
	public void setOffsetY(int value)
	{
		offsetY = value;
	}

	public void setForegroundColor(int value)
	{
		foregroundColor = value;
	}

	public void setBackgroundColor(int value)
	{
		backgroundColor = value;
	}

	public AdvertFlags getFlags()
	{
		return flags;
	}

	public SignType getSign()
	{
		// No member of this class changes sign, so this always returns SIGN_MORE.
		return sign;
	}
}
