/*
 * Page callbacks for the web info view. It shows the progress bar when a page starts and hides and
 * resets it when the page finishes, refreshing the navigation buttons both times. ExWebView
 * decides how links are handled.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class WebPageClient extends WebViewClient {
	
	final WebInfoActivity activity;

	WebPageClient(WebInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.updateNavigationButtons();
		activity.progressBar.setVisibility(ProgressBar.GONE);
		activity.progressBar.setProgress(0);

		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(ProgressBar.VISIBLE);
		activity.updateNavigationButtons();

	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true means handleUrl took the link, and the view does not load it itself.
		return activity.webView.handleUrl(view, url);
	}

}
