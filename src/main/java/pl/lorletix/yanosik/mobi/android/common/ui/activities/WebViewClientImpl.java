/*
 * WebView client that keeps the WebViewActivity's controls in step with page loads. A load start
 * shows the progress bar, which ProgressChromeClient fills. A finished load hides and resets the
 * bar and shows the back button only while history exists. Link handling is delegated to the
 * activity's webView.handleUrl.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {

    final WebViewActivity activity;
    
    WebViewClientImpl(WebViewActivity a) {
        this.activity = a;
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns whatever handleUrl decides. Under the WebViewClient contract, true stops the
        // WebView from loading the url itself.
        return activity.webView.handleUrl(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // Disabling the back button as well as hiding it keeps it inert when there is no history.
        activity.goBackButton.setEnabled(activity.webView.canGoBack());
        if (activity.webView.canGoBack()) {
            activity.goBackButton.setVisibility(View.VISIBLE);
        } else {
            activity.goBackButton.setVisibility(View.GONE);
        }

        activity.progressBar.setVisibility(View.GONE);
        // Resetting the bar to 0 makes the next load start from an empty bar.
        activity.progressBar.setProgress(0);

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
