/*
 * Runnable that loads a full URL into the web info screen's view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

class UrlPageLoader implements Runnable {
	
	private final String url;
	final WebInfoActivity activity;
	
	UrlPageLoader(WebInfoActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		// Skips the load if the view is gone when the runnable runs.
		if( activity.webView != null ) {
			activity.webView.loadUrl(url);
		}
	}
}
