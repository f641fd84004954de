/*
 * Runnable that downloads a request's data from its URL into the request's temp file. run calls
 * onRequestStart and streams the response into the file. On success it marks the source NETWORK
 * and the state COMPLETED. A FileNotFoundException sets CANCELED and any other failure sets ERROR;
 * both mark the source ERROR_LOADING and delete the temp file. onRequestEnd follows in every run
 * that was not cancelled before it began.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.MapRequest;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class Downloader implements Runnable {

	private MapRequest request;
	private DownloadState state;
	/**
	 * A value above 0 selects request.getUrlAt(offset) instead of getUrl.
	 */
	private long offset;
	private RequestListener listener;

	public Downloader(MapRequest request, long offset, RequestListener listener) {
		this.request = request;
		this.offset = offset;
		this.listener = listener;
		state = DownloadState.WAITING;
	}

	@Override
	public void run() {
		if (getState() == DownloadState.CANCELED) {
			Logger.logWarning("Downloader - pobieranie anulowane: " + request.toString());
		} else {
			// Requires a non-null listener, because this call comes before any null check.
			listener.onRequestStart(request);
			setState(DownloadState.IN_PROGRESS);

			final File tempFile = request.getTempFile();
			try {
				URL url = null;
				if (offset > 0) {
					url = request.getUrlAt(offset);
				} else {
					url = request.getUrl();
				}

				createDirectory(tempFile.getParent());

				// Identifier only used to pair the start and end log entries
				Random random = new Random();
				int processId = random.nextInt();
				Logger.logInfo("Downloader - rozpoczynam pobieranie (" + processId + "): " + url.toString());

				InputStream in = url.openConnection().getInputStream();
				OutputStream out = new FileOutputStream(tempFile);
				byte[] buffer = new byte[1024];
				int len;
				// Copies in 1024-byte chunks until the end of the stream.
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
				out.flush();
				out.close();
				in.close();

				Logger.logWarning("Downloader: zakończono pobieranie (" + processId + "): " + url.toString());
				request.setSource(DataSource.NETWORK);
				setState(DownloadState.COMPLETED);

			} catch (java.io.FileNotFoundException e) {
				if (request != null) {
					request.setSource(DataSource.ERROR_LOADING);
				}
				setState(DownloadState.CANCELED);
				deleteFile(tempFile);
			} catch (Exception e) {
				Logger.logException("Downloader -> downloadData", e);
				if (request != null) {
					request.setSource(DataSource.ERROR_LOADING);
				}
				setState(DownloadState.ERROR);
				deleteFile(tempFile);
			}

			if (listener != null) {
				listener.onRequestEnd(request);
			}
		}
	}

	/**
	 * File.delete signals failure by returning false, and that result is ignored here.
	 */
	private void deleteFile(final File file) {
		try {
			file.delete();
		} catch (Exception e) {
			Logger.logException("", e);
		}
	}

	/**
	 * A mkdirs failure is not reported; it then surfaces as FileNotFoundException when the temp
	 * file is opened.
	 */
	private void createDirectory(String path) {
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				Logger.logInfo("Downloader - tworzenie katalogu: " + path);
				dir.mkdirs();
			}
		} catch (SecurityException e) {
			Logger.logException("", e);
		}
	}

	public DownloadState getState() {
		return state;
	}

	private void setState(DownloadState state) {
		this.state = state;
	}
	
	/**
	 * The state is checked only at the start of run, so a cancel during the transfer can be
	 * overwritten by COMPLETED or ERROR.
	 */
	public void cancel(){
		setState(DownloadState.CANCELED);
	}
}
