package pl.lorletix.yanosik.mobi.android.common.services.map.view.overlay.advert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

/**
 * Odpowiada za pobieranie, przechowywanie i dostarczanie ikon POI na zapotrzeb
 * mapy.
 */
public class PoiIconCache {

	/**
	 * Icons are stored as "<imageId>.png" in this directory. loadIconFile and saveIconFile must
	 * build the file name the same way.
	 */
	private static final String cacheDir = StorageUtils.getAppStoragePath()
			+ "poi/map/";

	/**
	 * Static, so all instances share one map from image id to bitmap. Entries are never removed
	 * here.
	 */
	private static SparseArray<Bitmap> memoryCache = new SparseArray<Bitmap>();

	/**
	 * Konstruktor {@link PoiIconCache} sprawdza, czy istnieje katalog w ktorym
	 * przechowywane sa ikony. Jesli nie to zostaje utworzony.
	 */
	public PoiIconCache() {
		// A failure here is only logged. Later reads then find no file, and the icon is downloaded
		// instead.
		try {
			File dir = new File(cacheDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * Metoda przeszukuje cache ikon POI i ustawia plik dla instancji
	 * {@link PoiAdvert}
	 * 
	 * @param advert
	 *            - instancja poi, dla ktorego nalezy ustawic ikone
	 * @return true, jesli ikona zostala pomyslnie ustawiona
	 */
	public boolean applyIcon(PoiAdvert advert) {
		// Lookup order is memory, then disk, then network. A downloaded icon is written to both
		// disk and memory; a disk hit goes to memory only.
		int iconId = advert.getImageId();
		Bitmap icon = memoryCache.get(iconId);
		if (icon != null) {
			advert.setBitmap(icon);
			return true;
		}
		icon = loadIconFile(iconId);
		if (icon != null) {
			advert.setBitmap(icon);
			memoryCache.put(iconId, icon);
			return true;
		}
		icon = downloadIcon(iconId);
		if (icon != null) {
			advert.setBitmap(icon);
			saveIconFile(iconId, icon);
			memoryCache.put(iconId, icon);
			return true;
		}
		// Reached only when all three sources fail; the advert's bitmap is left unchanged.
		return false;
	}

	/**
	 * Metoda pobiera plik ikony z cache o podanym id
	 * 
	 * @param id
	 *            - ID ikony POI
	 * @return instancja {@link Bitmap} z ikona lub null, jesli plik z ikona nie
	 *         istnieje
	 */
	private static Bitmap loadIconFile(int id) {
		String fileName = cacheDir + id + ".png";
		return BitmapFactory.decodeFile(fileName);
	}

	/**
	 * Metoda pobiera plik ikony z serwera
	 * 
	 * @param id
	 *            - ID ikony POI
	 * @return instancja {@link Bitmap} z ikona lub null
	 */
	private static Bitmap downloadIcon(int id) {

		Bitmap icon = null;
		// Always requests the 32x32 variant.
		String iconUrl = AppRegistry.getServerUrls().getPoiIconUrl(id, 32, 32);
		try {
			URL url = new URL(iconUrl);
			URLConnection urlConnection = url.openConnection();
			// The 3000 ms limit applies to connecting only.
			urlConnection.setConnectTimeout(3000);
			urlConnection.connect();
			InputStream istream = urlConnection.getInputStream();
			// Data that cannot be decoded gives null, which applyIcon treats as a failed download.
			icon = BitmapFactory.decodeStream(istream);
		} catch (MalformedURLException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
		}
		return icon;
	}

	/**
	 * Metoda zapisuje plik ikony POI w cache
	 * 
	 * @param id
	 *            - id ikony
	 * @param icon
	 *            - instancja {@link Bitmap}
	 */
	private void saveIconFile(int id, Bitmap icon) {
		try {
			String fileName = cacheDir + id + ".png";
			OutputStream outputStream = new FileOutputStream(fileName);
			// PNG is lossless, so the quality argument of 100 has no effect.
			icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			if (outputStream != null) {
				outputStream.flush();
				outputStream.close();
			}
			StorageUtils.createNoMediaFile(cacheDir);
		} catch (IOException e) {
			Logger.logException(e);
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
