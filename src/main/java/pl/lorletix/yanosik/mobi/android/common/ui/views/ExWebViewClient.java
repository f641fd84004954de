/*
 * Passes every URL navigation decision to the owning web view's handleUrl. Its true or false
 * result tells the WebView whether to skip loading the page itself.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExWebViewClient extends WebViewClient {
    final ExWebView exWebView;

    ExWebViewClient(ExWebView exWebView) {
        this.exWebView = exWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return this.exWebView.handleUrl(view, url);
    }
}
