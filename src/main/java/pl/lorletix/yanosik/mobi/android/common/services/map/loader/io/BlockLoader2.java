/*
 * As a Runnable, this reads the part file of each block id in the MapRequest whole into memory,
 * wraps it in a MapTile built with the shared MetaFile, and hands it to the LoadListener. After
 * the loop the request's source becomes SD, or ERROR_LOADING if anything threw. onLoadComplete
 * follows either way, unless the loader was cancelled before it started.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ByteReader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.MapTile;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Reads the part file of each requested block, reports each decoded tile, then signals completion
 * of the whole request.
 */
public class BlockLoader2 implements Runnable {

	private MetaFile meta;
	private MapRequest request;
	private LoadListener listener;
	/**
	 * Checked once before starting and again before each block; cancelling mid-run still sets the
	 * source and calls onLoadComplete.
	 */
	private boolean cancelled;

	public BlockLoader2(MetaFile meta, MapRequest request, LoadListener listener) {
		this.meta = meta;
		this.request = request;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!cancelled) {
			try {
				long time = System.currentTimeMillis();
				for (Integer id : request.getIds()) {
					if (cancelled) {
						break;
					}
					File file = request.getPartFile(id);
					// Blocks with no part file are skipped without notice, so a request can
					// complete with fewer tiles than ids.
					if (file.exists()) {
						MapTile data = new MapTile(meta, id, new ByteReader(readFile(file)));
						if (listener != null) {
							listener.onBlockLoaded(request, data);
						}
					}
				}
				Logger.logWarning("BlockLoader2 - czas wczytywania bloków (" + request.getType().toString() + "): " + (System.currentTimeMillis() - time) + " ms");
				// Reached only when no block threw; an exception in one block skips it, all
				// remaining blocks and this line.
				request.setSource(DataSource.SD);
			} catch (Exception e) {
				Logger.logException("Loader", e);
				if (request != null) {
					request.setSource(DataSource.ERROR_LOADING);
				}
			}
			if (listener != null) {
				listener.onLoadComplete(request);
			}
		}
	}

	private byte[] readFile(File file) throws IOException {
		// The array is sized from the file length up front. The loop fills it until it is full or
		// read returns 0 or -1, so a short read leaves the rest of the array zero.
		byte[] data = new byte[(int) file.length()];
		InputStream in = new BufferedInputStream(new FileInputStream(file), 8 * 1024);
		try {
			int offset = 0;
			int len;
			while (offset < data.length && (len = in.read(data, offset, data.length - offset)) > 0) {
				offset += len;
			}
		} finally {
			in.close();
		}
		return data;
	}

	public void cancel() {
		cancelled = true;
	}
}
