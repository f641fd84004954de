package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

/**
 * Obiekt typów ikon znaku plus.
 * 
 * 
 */
public enum SignType
{
	/**
	 * Ids run 1..6 and are not looked up by any method here. PERCENT uses the gift icon and the
	 * 0xFFCD0000 fill, while all others share 0xFF3A3A3A.
	 */
	PERCENT(1, DrawableIds.sign_gift, 0xFFCD0000),

	EXCLAMATION(2, DrawableIds.sign_exclamation, 0xFF3A3A3A),

	SIGN_J(3, DrawableIds.sign_j, 0xFF3A3A3A),

	SIGN_K(4, DrawableIds.sign_k, 0xFF3A3A3A),

	SIGN_L(5, DrawableIds.sign_l, 0xFF3A3A3A),

	SIGN_MORE(6, DrawableIds.sign_more, 0xFF3A3A3A);

	/**
	 * Identyfikator typu.
	 */
	private int id;

	/**
	 * Identyfikator ikony.
	 */
	private int iconRes;

	/**
	 * Kolor grafiki.
	 */
	private int color;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param id
	 *            Identyfikator ikony.
	 * @param iconRes
	 *            Zasób ikony.
	 * @param color
	 *            Kolor wypełnienia ikony.
	 */
	private SignType(int id, int iconRes, int color)
	{
		this.id = id;
		this.iconRes = iconRes;
		this.color = color;
	}

	/**
	 * @return Zwraca identyfikator ikony.
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * @return Zwraca zasób grafiki znaku plus.
	 */
	public int getIconRes()
	{
		return iconRes;
	}

	/**
	 * @return Zwraca kolor grafiki.
	 */
	public int getColor()
	{
		return color;
	}
}
