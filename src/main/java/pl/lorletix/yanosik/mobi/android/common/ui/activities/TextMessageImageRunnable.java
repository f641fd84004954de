/*
 * Runs after a header image is decoded. It puts the drawable into the activity's header view and
 * then shows the message, so the image is in place before the message appears.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.graphics.drawable.Drawable;

class TextMessageImageRunnable implements Runnable {
	private final Drawable drawable;

	final TextMessageCallback callback;
	
	TextMessageImageRunnable(TextMessageCallback callback, Drawable drawable) {
		this.callback = callback;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		callback.activity.headerImage.setImageDrawable(drawable);
		callback.activity.showMessage();
	}
}
