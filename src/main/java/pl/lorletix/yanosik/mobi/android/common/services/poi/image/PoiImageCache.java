package pl.lorletix.yanosik.mobi.android.common.services.poi.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiImageCache {

	/**
	 * Shared by all instances and threads, so the list is synchronized. It holds ids whose images
	 * were found on disk or downloaded. getBitmap reads only ids listed here.
	 */
	private static List<Long> requestedIds;

	/**
	 * Listener notyfikujący o stanie procesu pobierania obrazka
	 */
	PoiCacheListener listener;

	List<AbstractPoi> pois;

	private static String cacheDir;

	static {
		try {
			// Gives a path like external storage, app folder, then "/poi/". It ends with a slash
			// because image paths are appended directly.
			cacheDir = Environment.getExternalStorageDirectory().toString() + "/" + AppRegistry.getUrlBuilder().getBaseUrl()
					+ "/poi/";
		} catch (NullPointerException e) {
			Logger.logException(e);
		}

		requestedIds = Collections.synchronizedList(new ArrayList<Long>());

	}

	public PoiImageCache(PoiCacheListener listener) {
		this.listener = listener;
	}

	/**
	 * Metoda wysyłająca żądanie pobrania obrazków dla przekazanych alertów.
	 * 
	 * Brakujące obrazki są pobierane w osobnym wątku, po czym wywoływany jest listener.
	 * 
	 * @param pois
	 *            lista alertów
	 */
	public void requestImages(List<AbstractPoi> pois) {

		// przypisujemy żądane POI do listy pois
		this.pois = pois;

		// tworzymy listę poiCachingNeeded zawierającą tylko nie odpytane
		// wcześniej ID
		List<Long> poiCachingNeeded = new LinkedList<Long>();
		// Every element is cast to Poi, so any other AbstractPoi subtype throws
		// ClassCastException.
		for (AbstractPoi poi : pois) {
			long imageid = ((Poi) poi).getPoiImageId();
			// Id 0 means no image and is skipped. Ids repeated in this batch, or already requested
			// earlier, are queued only once or not at all.
			if (imageid != 0 && !poiCachingNeeded.contains(imageid)) {
				if (!requestedIds.contains(imageid)) {
					poiCachingNeeded.add(imageid);
				}
			}
		}

		// tworzymy listę operacji do wykonania
		Queue<PoiImageKey> downloadQueue = new LinkedList<PoiImageKey>();
		// One key per image type, so each id can add up to three downloads.
		for (long pid : poiCachingNeeded) {
			// dla każdego ID tworzymy operację pobrania obrazka każdego typu
			for (PoiImageType itype : PoiImageType.values()) {
				PoiImageKey ikey = new PoiImageKey(itype, pid);
				// pobieramy obrazek tylko jeśli plik jeszcze nie istnieje
				if (!getImageFile(ikey).exists()) {
					// obrazek do pobrania
					enqueueUnique(downloadQueue, ikey);
				} else {
					// plik już pobrany, dodajemy do listy odpytanych
					markRequested(pid);
				}
			}
		}

		// jeśli wszystkie pliki istnieją, nie uruchamiamy wątku
		if (downloadQueue.size() == 0) {
			// With nothing to download, the listener runs on the caller's thread. Otherwise it
			// runs on the download thread.
			if (listener != null) {
				listener.onLoaded(pois);
			}
		} else {
			// startujemy wątek pobierający
			startDownload(downloadQueue);
		}

	}

	/**
	 * PoiImageKey does not override equals, so duplicates are found by a linear scan with matches.
	 */
	private void enqueueUnique(Queue<PoiImageKey> downloadQueue, PoiImageKey ikey) {
		// sprawdzamy, czy operacja pobrania nie jest przypadkiem już w kolejce
		for (PoiImageKey key : downloadQueue) {
			if (key.matches(ikey)) return;
		}
		downloadQueue.add(ikey);
	}

	private void startDownload(Queue<PoiImageKey> downloadQueue) {
		// Each call with pending downloads starts its own thread.
		new Thread(new ImageDownloadTask(this, downloadQueue)).start();
	}

	/**
	 * Dodajemy samo ID do listy pobranych
	 */
	static void markRequested(long pid) {
		if (!requestedIds.contains(pid)) {
			requestedIds.add(pid);
		}
	}

	/**
	 * Runs on the download thread. The folder and a .nomedia file are created before writing, so
	 * media scanners skip the cached images. The image is decoded and stored again as PNG, which
	 * is lossless, so the quality value has no effect.
	 */
	void downloadImage(PoiImageKey ikey) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) buildImageUrl(ikey).openConnection();
		conn.setDoInput(true);
		conn.connect();

		InputStream input = conn.getInputStream();

		if (input != null) {
			File imageFile = getImageFile(ikey);
			File folder = imageFile.getParentFile();

			if (!folder.exists()) {
				folder.mkdirs();
			}

			File nomediaFile = new File(folder, ".nomedia");
			if (!nomediaFile.exists()) {
				nomediaFile.createNewFile();
			}

			// Convert and Store File
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			if (bitmap == null) {
				input.close();
				conn.disconnect();
				throw new IOException("Cannot decode image");
			}

			OutputStream fos = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			input.close();
		}

		conn.disconnect();

	}

	/**
	 * Metoda tworząca obiekt <code>File</code> wskazujący na lokację obrazka dla przekazanego klucza.
	 * 
	 * @param key
	 *            klucz, dla którego zostanie wyliczona lokacja obrazka
	 * @return <code>File</code> wskazujący na obrazek dla przekazanego klucza, null w przypadku błędu
	 */
	private static File getImageFile(PoiImageKey key) {
		// For example, type MINIATURE and id 123 give cacheDir + "miniature/123.png".
		File file = null;
		try {
			PoiImageType type = key.getType();
			long pid = key.getPoiId();
			String filePath = cacheDir + type.toString().toLowerCase(Locale.getDefault()) + "/" + pid + ".png";
			file = new File(filePath);
		} catch (Exception ex) {
			Logger.logException(ex);
		}
		return file;
	}

	/**
	 * Metoda budująca adres źródłowy obrazka dla przekazanego klucza.
	 * 
	 * @param ikey
	 *            klucz obrazka
	 * @return adres obrazka, null w przypadku nieprawidłowego adresu
	 */
	private URL buildImageUrl(PoiImageKey ikey) {
		URL url = null;
		try {
			PoiImageType type = ikey.getType();
			long pid = ikey.getPoiId();
			// INFORM_MAIN asks for 480x400 and INFORM_MAP for 480x90. Every other type uses the
			// POI image URL at 200x200.
			String formatUrl = type == PoiImageType.INFORM_MAIN ? AppRegistry.getServerUrls().getCampaignUrl("poi_inform", pid, "png", 480, 400)
					: type == PoiImageType.INFORM_MAP ? AppRegistry.getServerUrls().getCampaignUrl("poi_inform", pid, "png", 480, 90) : AppRegistry
							.getServerUrls().getPoiMiniatureUrl(pid, "png", 200, 200);
			url = new URL(formatUrl);
		} catch (MalformedURLException mue) {
			Logger.logException(mue);
		}
		return url;
	}

	/**
	 * Zwraca bitmapę obrazka dla podanego typu i ID alertu Poi.
	 * 
	 * @param type
	 *            typ alertu
	 * @param poiId
	 *            id alertu
	 * @return <code>Bitmap</code> gotowy do użycia lub null, jeśli nie udało się pobrać pliku
	 */
	public static Bitmap getBitmap(PoiImageType type, long poiId) {
		Bitmap bitmap = null;
		// sprawdzamy czy żądanie "poiId" miało miejsce
		if (requestedIds.contains(poiId)) {
			File file = getImageFile(new PoiImageKey(type, poiId));
			if (file != null) {
				try {
					if (file.exists()) {
						bitmap = BitmapFactory.decodeFile(file.toString());
					}
				} catch (OutOfMemoryError oome) {
					// jeśli mamy za mało pamięci na dzisiaj, to trudno...
				} catch (Exception e) {
					Logger.logException(e);
					// Other decode failures delete the file.
					discardCorruptFile(file, poiId);
				}
			}
		}
		return bitmap;
	}

	/**
	 * Metoda usuwająca uszkodzony plik obrazka
	 * 
	 * @param file
	 *            obiekt pliku do usunięcia
	 */
	private static void discardCorruptFile(File file, long poiId) {
		try {
			// Clearing the list makes every getBitmap return null until requestImages marks the
			// ids again.
			requestedIds.clear();
			file.delete();
		} catch (Exception ex) {
			Logger.logException(ex);
		}
	}
}
