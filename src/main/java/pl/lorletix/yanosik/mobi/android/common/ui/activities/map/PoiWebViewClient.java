/*
 * Web client for PoiInfoActivity's page. It shows the activity's prompt while a page loads, hides
 * it when loading finishes, and lets the activity's web view decide how URLs are handled.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PoiWebViewClient extends WebViewClient{
	final PoiInfoActivity owner;
	
	PoiWebViewClient(PoiInfoActivity poiInfoActivity) {
		owner = poiInfoActivity;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		owner.showAutorunPrompt(true);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true stops the WebView from loading the URL itself.
		return owner.webView.handleUrl(view, url);
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		owner.showAutorunPrompt(false);
	}
	
	

}
