package pl.lorletix.yanosik.mobi.android.common.services.poi.image;

import java.io.IOException;
import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Zadanie pobierające obrazki z kolejki
 */
class ImageDownloadTask implements Runnable {

	private final Queue queue;
	final PoiImageCache owner;

	ImageDownloadTask(PoiImageCache owner, Queue queue) {
		this.owner = owner;
		this.queue = queue;
	}

	@Override
	public void run() {
		// Downloads run one after another. The first failure stops the rest, skips marking and
		// calls onError. Ids are marked only after every download succeeds.
		try {
			// pobieramy wszystkie obrazki z kolejki
			for (Object obj : queue) {
				owner.downloadImage((PoiImageKey) obj);
			}

			// zaznaczamy na liście odpytanych, że obrazki zostały pobrane:
			for (Object obj : queue) {
				owner.markRequested(((PoiImageKey) obj).getPoiId());
			}

			// jeśli wszystko skończone, wywołujemy listenera
			if (owner.listener != null) {
				owner.listener.onLoaded(owner.pois);
			}
		} catch (IOException e) {
			Logger.logException(e);
			if (owner.listener != null) {
				owner.listener.onError();
			}
		} catch (Exception ex) {
			Logger.logException(ex);
			if (owner.listener != null) {
				owner.listener.onError();
			}
		}
	}
}
