package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Network callback for the message screen: failure still shows the message, and a binary reply is
 * cached to disk and shown as the header image.
 */
class TextMessageCallback implements NetworkCallback {

	final TextMessageActivity activity;
	
	TextMessageCallback(TextMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(String message) {
		Logger.logInfo("TextMessageActivity::onError(" + message + ")");
		// On failure the message is shown without a header image.
		activity.showMessage();
	}
	
	@Override
	public void onSuccess(String url, String method, String data, String result) {
		Logger.logInfo("TextMessageActivity::onComplted");
	}
	
	@Override
	public void onBinaryResult(byte[] response, String url, String method) {
		Logger.logInfo("TextMessageActivity::onCompletedBinary(" + response + ", " + url + ", " + method + ")");

		// Save bitmap in file
		BufferedOutputStream output = null;
		// A failed write is logged and skipped; decoding below still uses the in-memory bytes.
		try {
			File dir = new File(TextMessageActivity.imageCacheDir);

			// Create cache directory
			if ( ! dir.exists())
				dir.mkdirs();

			// Open file and save
			output = new BufferedOutputStream(new FileOutputStream(new File(dir, activity.imageFileName(activity.imageId))));
			output.write(response, 0, response.length);
			output.flush();
		} catch (IOException e) {
			Logger.logException(e);
		} finally {
			try {
				// Close stream
				if (output != null)
					output.close();
			} catch (IOException e) {}
		}

		// Decode bitmap from memory and post it to the UI thread
		Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
		// decodeByteArray returns null for data that is not an image; then the message is shown
		// without a header image, as on failure.
		if (bitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
			// Posting through headerImage runs the update on the UI thread, since this callback
			// may run on another thread.
			activity.headerImage.post(new TextMessageImageRunnable(this, drawable));
		} else {
			activity.showMessage();
		}
	}
}
