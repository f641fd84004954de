/*
 * Reads a file fully into memory and returns its bytes as Base64 text.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Turns the photo taken for a new POI into the Base64 text sent as the "img" field.
 */
class ImageEncoder {

	/**
	 * Returns an empty string when there is no photo or it cannot be read.
	 */
	static String encode(String path) {
		// An empty or null path gives the same "" as a read failure, so callers cannot tell the
		// two apart.
		if (path == null || path.length() == 0) {
			return "";
		}
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			// Base64.DEFAULT wraps the output with line breaks, so the text is not a single line.
			return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
		} catch (IOException e) {
			Logger.logException(e);
			return "";
		} finally {
			// The stream is closed on every path; a failure to close is only logged and does not
			// change the returned text.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Logger.logException(e);
				}
			}
		}
	}
}
