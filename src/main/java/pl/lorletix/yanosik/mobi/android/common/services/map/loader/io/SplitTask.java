/*
 * As a Runnable, this checks the downloaded temp file's CRC through BlockedMapFile, then loads it
 * and merges in any existing meta file from MetaFileProvider. It then saves the parts and caches
 * the new meta. The request's source becomes SD on success, or ERROR_LOADING on a bad CRC or an
 * exception, and in those failure cases the temp file is deleted. The listener hears start and end
 * on every path except a cancel before start.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.ObjectCache;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Splits a downloaded temp file into block part files and writes its merged meta file. Without
 * preload only the requested blocks are written (when the request found a temp file) and the temp
 * file stays for the later full split; with preload every block is written and the temp file is
 * deleted.
 */
public class SplitTask implements Runnable {

	private MapRequest request;
	private ObjectCache cache;
	private SplitListener listener;
	private boolean preload;
	private boolean cancelled;

	public SplitTask(MapRequest request, ObjectCache cache, SplitListener listener, boolean preload) {
		this.request = request;
		this.cache = cache;
		this.listener = listener;
		this.preload = preload;
	}

	@Override
	public void run() {
		// Cancelling only has an effect before the run starts; once running, the split goes to the
		// end.
		if (cancelled) {
			return;
		}
		if (listener != null) {
			listener.onSplitStart(request, preload);
		}
		try {
			long time = System.currentTimeMillis();
			BlockedMapFile file = new BlockedMapFile(request);
			if (file.verifyCrc()) {
				file.load();
				file.mergeMeta(MetaFileProvider.getMetaFile(cache, request));
				file.save();
				cache.add(file.meta);
				request.setSource(DataSource.SD);
				// Without preload the temp file stays on disk; with preload it is removed, and
				// only after a successful split.
				if (preload) {
					request.getTempFile().delete();
				}
			} else {
				Logger.logError("SplitTask - błąd CRC: " + request.toString());
				request.setSource(DataSource.ERROR_LOADING);
				request.getTempFile().delete();
			}
			// Release follows either CRC outcome.
			file.release();
			Logger.logWarning("SplitTask - czas podziału pliku (" + request.getType().toString() + "): " + (System.currentTimeMillis() - time) + " ms");
		} catch (Exception e) {
			Logger.logException("SplitTask", e);
			request.setSource(DataSource.ERROR_LOADING);
			request.getTempFile().delete();
		}
		if (listener != null) {
			listener.onSplitEnd(request, preload);
		}
	}

	public void cancel() {
		cancelled = true;
	}
}
