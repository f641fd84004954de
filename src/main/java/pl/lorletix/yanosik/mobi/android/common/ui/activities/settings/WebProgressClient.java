/*
 * Forwards each load progress report, from 0 to 100, to the web info screen's progress bar.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {
	
	final WebInfoActivity activity;

	WebProgressClient(WebInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
	}
	
}
