package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Obiekt definiujący kolor wyświetlania drogi na mapie.
 * 
 * 
 */
public enum TrafficColor
{
	/**
	 * Kolor czarny.
	 */
	BLACK(0, 0xff000000, 0xff808080),

	/**
	 * Kolor czerwony.
	 */
	RED(1, 0xffd40000, 0xffe98080),

	/**
	 * Kolor pomarańczowy.
	 */
	ORANGE_1(2, 0xffff6600, 0xfffeb280),

	/**
	 * Kolor pomarańczowy.
	 */
	ORANGE_2(3, 0xffff6600, 0xfffeb280),

	/**
	 * Kolor pomarańczowy.
	 */
	ORANGE_3(4, 0xffffcc00, 0xfffee580),

	/**
	 * Kolor zielony.
	 */
	GREEN_1(5, 0xffccff00, 0xffe5fe80),

	/**
	 * Kolor zielony.
	 */
	GREEN_2(6, 0xffccff00, 0xffe5fe80),

	/**
	 * Kolor zielony.
	 */
	GREEN_3(7, 0xff55d400, 0xffaae980),

	/**
	 * Kolor zielony.
	 */
	GREEN_4(8, 0xff55d400, 0xffaae980),

	/**
	 * Kolor niebieski.
	 */
	BLUE(9, 0xff0066ff, 0xff80b2fe);

	/**
	 * Tablica wartości enuma.
	 */
	private static final TrafficColor[] VALUES = values();

	/**
	 * Identyfiaktor koloru.
	 */
	private int id;

	/**
	 * Kolor ekranu dziennego.
	 */
	private int dayColor;

	/**
	 * Kolor ekranu nocnego.
	 */
	private int nightColor;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param id
	 *            Wartość koloru.
	 * @param dayColor
	 *            Kolor dziennego wyglądu.
	 * @param nightColor
	 *            Kolor nocnego wyglądu.
	 */
	private TrafficColor(int id, int dayColor, int nightColor)
	{
		// Colours are ARGB ints with full alpha. Ids 0..9 follow declaration order.
		this.id = id;
		this.dayColor = dayColor;
		this.nightColor = nightColor;
	}

	/**
	 * Metoda zwracająca obiekt koloru na podstawie jego identyfikatora.
	 * 
	 * @param id
	 *            Identyfikator koloru.
	 * @return Obiekt koloru.
	 */
	public static TrafficColor fromId(int id)
	{
		// Any id outside 0..9 falls back to BLUE.
		TrafficColor result = TrafficColor.BLUE;

		// VALUES is cached once, so a lookup does not copy a new array the way values() would.
		for (TrafficColor color : VALUES)
		{
			if (color.id == id)
			{
				result = color;
				break;
			}
		}
		return result;
	}

	/**
	 * Metoda zwracająca kolor elementu drogi na mapie.
	 * 
	 * @param night
	 *            Wartość określająca tryb ekranu.
	 * @return Wartość koloru.
	 */
	public int getColor(boolean night)
	{
		// The day colour is used only when it is not night and MAP_TRAFFIC_COLOR is off. Either
		// condition alone switches to the night colour.
		return (!night
						&& !PreferenceStore.getBoolean(PreferenceKey.MAP_TRAFFIC_COLOR) ? dayColor : nightColor);
	}
}
