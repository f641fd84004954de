package pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert;

import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Odpowiada za pobranie danych reklamowych o poi do mapy
 */
public class PoiAdvertApplier {

	private AdvertDbHelper dbHelper;

	/**
	 * Konstruktor {@link PoiAdvertApplier} tworzy obiekt AdvertDbHelper
	 */
	public PoiAdvertApplier() {
		dbHelper = new AdvertDbHelper(YanosikApplication.getAppContext());
	}

	/**
	 * Metoda ustawia dane reklamowe dla podanej instancji PoiAdvert
	 * 
	 * @param advert
	 *            - instancja PoiAdvert
	 * @return zawsze true
	 */
	public boolean applyAdvert(PoiAdvert advert) {
		// POIs without the advert flag are left untouched. Every path returns true, so callers
		// cannot detect a failed fetch.
		if (!advert.getFlags().hasAdvert())
			return true;

		int poiId = advert.getId();
		AdvertInfo cachedAdvert = dbHelper.loadAdvert(poiId);
		// A missing row and an empty info string both count as no cache entry.
		if (cachedAdvert != null && !cachedAdvert.getInfo().equals("")) {
			int expire = cachedAdvert.getExpireTime();
			int insertTime = cachedAdvert.getInsertTime();
			// Minutes since the epoch, the same unit saveAdvert stores in insert_time; exptime is
			// a lifetime in minutes. Example: inserted at 1000 with expire 60, the cache is used
			// up to minute 1059 and refetched at 1060.
			long currentTime = System.currentTimeMillis() / 1000 / 60;
			// An expire of 0, or -1 when EXPTIME was missing, never passes this test, so those
			// adverts are fetched on every call.
			if (currentTime - insertTime < expire) {
				// Split on the same "\r\n" that fetchAdvert appends after each line.
				applyProperties(cachedAdvert.getInfo().split("\r\n"), advert);
				return true;
			}
		}
		// Reached on a miss, an expired entry or empty cached info. If the fetch also fails,
		// nothing is applied, even a stale cached advert.
		AdvertInfo advertInfo = fetchAdvert(poiId);
		if (advertInfo != null && !advertInfo.getInfo().equals("")) {
			String[] properties = advertInfo.getInfo().split("\r\n");
			int exptime = parseIntProperty(properties, AdvertKey.EXPTIME);
			advertInfo.setPoiId(poiId);
			advertInfo.setExpireTime(exptime);
			// saveAdvert sets the insert time itself, so it is not set here.
			dbHelper.saveAdvert(advertInfo);
			applyProperties(properties, advert);
		}
		return true;
	}

	/**
	 * Metoda ustawia dane reklamowe do podanej instancji PoiAdvert
	 * 
	 * @param properties
	 *            - wlasciwosci pobrane z serwera
	 * @param advert
	 *            - instancja PoiAdvert
	 */
	private void applyProperties(String[] properties, PoiAdvert advert) {
		advert.setText(findProperty(properties, AdvertKey.TEXT));
		advert.setForegroundColor(parseColorProperty(properties, AdvertKey.FG));
		advert.setBackgroundColor(parseColorProperty(properties, AdvertKey.BG));
	}

	/**
	 * Metoda parsuje wartosc klucza jako liczbe calkowita
	 * 
	 * @param properties
	 *            - pary klucz/wartosc pobrane z serwera
	 * @param key
	 *            - klucz, z ktorego wartosc ma zostac sparsowana
	 * @return wartosc klucza (int) lub -1
	 */
	private int parseIntProperty(String[] properties, AdvertKey key) {
		String value = findProperty(properties, key);
		if (!value.equals("")) {
			try {
				int intValue = Integer.parseInt(value);
				return intValue;
			} catch (NumberFormatException e) {
				Logger.logException(e);
			}
		}
		// -1 for a missing or non-numeric value.
		return -1;
	}

	/**
	 * Metoda parsuje wartosc klucza jako kolor
	 * 
	 * @param properties
	 *            - pary klucz/wartosc pobrane z serwera
	 * @param key
	 *            - klucz, z ktorego wartosc ma zostac sparsowana
	 * @return wartosc klucza jako kolor (int) lub 0
	 */
	private int parseColorProperty(String[] properties, AdvertKey key) {
		String value = findProperty(properties, key);
		if (!value.equals("")) {
			try {
				int color = Color.parseColor(value);
				return color;
			} catch (IllegalArgumentException e) {
				Logger.logException(e);
			}
		}
		// 0 for a missing or invalid color; as ARGB this is fully transparent.
		return 0;
	}

	/**
	 * Metoda szuka wlasciwosci w podanym zbiorze wlasciwosci
	 * 
	 * @param properties
	 *            - pary klucz/wartosc pobrane z serwera
	 * @param key
	 *            - klucz, ktorego wartosc ma zostac odczytana
	 * @return wartosc klucza
	 */
	private String findProperty(String[] properties, AdvertKey key) {
		// The key is the lowercase constant name plus '=', e.g. FG becomes "fg=".
		String needle = key.toString().toLowerCase(Locale.getDefault()) + "=";
		for (String property : properties) {
			// The first line containing the needle is used.
			if (property.contains(needle)) {
				String[] split = property.split("=");
				// A line must split into exactly two parts. "fg=" alone yields ["fg"], and a value
				// containing '=' yields three, so both are skipped and the search goes on.
				if (split.length == 2) {
					return split[1];
				}
			}
		}
		// Empty means not found; the parse methods turn it into -1 or 0.
		return "";
	}

	/**
	 * Metoda pobiera dane reklamowe z serwera dla przekazanego parametru
	 * 
	 * @param poiId
	 *            - id poi
	 * @return {@link AdvertInfo}
	 */
	private AdvertInfo fetchAdvert(int poiId) {
		String advertUrl = AppRegistry.getServerUrls().getPoiAdditionalInfoUrl(poiId);
		Logger.logInfo("InfoAdvertProvider - getFromNetwork: " + advertUrl);
		URL url;
		try {
			url = new URL(advertUrl);

			URLConnection urlConnection = url.openConnection();
			urlConnection.setConnectTimeout(3000);
			urlConnection.connect();
			InputStream istream = urlConnection.getInputStream();

			BufferedReader br = new BufferedReader(new InputStreamReader(istream));

			String response = "";
			String line = null;
			while ((line = br.readLine()) != null) {
				// Every line, including the last, ends with "\r\n", whatever line ending the
				// server sent.
				response += line + "\r\n";
			}
			br.close();

			AdvertInfo advertInfo = new AdvertInfo();
			advertInfo.setInfo(response);
			return advertInfo;

		} catch (MalformedURLException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
		}
		// null on any network error; applyAdvert then applies nothing.
		return null;
	}

}
