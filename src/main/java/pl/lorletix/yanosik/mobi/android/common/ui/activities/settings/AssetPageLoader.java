/*
 * Runnable that loads a page from the app's assets into the web info screen's view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

class AssetPageLoader implements Runnable {
	
	private final String url;
	final WebInfoActivity activity;
	
	AssetPageLoader(WebInfoActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		if( activity.webView != null ) {
			activity.webView.loadUrl(String.format( "file:///android_asset/%s", url));
		}
	}
}
