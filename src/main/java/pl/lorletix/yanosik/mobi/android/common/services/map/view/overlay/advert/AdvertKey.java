package pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert;

/**
 * Enumerator zawierajacy klucze potrzebne do odczytania wlasciwosci danych
 * reklamowych
 */
public enum AdvertKey {
	/**
	 * The lowercase constant name is the key in the server's "key=value" lines, so renaming a
	 * constant changes the key that is looked up.
	 */
	TEXT, // tekst wyswietlany jako dodatkowa informacja
	FG, // kolor napisu
	BG, // kolor tla
	EXPTIME; // czas przechowywania reklamy
}
