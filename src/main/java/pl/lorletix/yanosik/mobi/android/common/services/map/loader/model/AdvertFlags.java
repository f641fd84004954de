package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

/**
 * Obiekt flag płatności i typu reklamy.
 * 
 * 
 */
public class AdvertFlags
{

	/**
	 * Reklama główna.
	 */
	private boolean primary;

	/**
	 * Reklama pomocnicza.
	 */
	private boolean secondary;

	/**
	 * Konstruktor domyślny.
	 * 
	 * @param flags
	 *            Flagi reklamy.
	 */
	public AdvertFlags(int flags)
	{
		// Each flag compares the whole low nibble. 1 means primary only, and 2 or 3 mean secondary
		// only. For example, 3 gives primary false and secondary true.
		primary = (((flags & 0xF) >> 0) == 1);
		secondary = (((flags & 0xF) >> 1) == 1);
	}

	/**
	 * @return Zwraca flagę określająca reklamę główną.
	 */
	public boolean isPrimary()
	{
		return primary;
	}

	/**
	 * @return Zwraca flagę określająca reklamę pomocniczą.
	 */
	public boolean isSecondary()
	{
		return secondary;
	}

	public boolean hasAdvert()
	{
		return primary || secondary;
	}
}
