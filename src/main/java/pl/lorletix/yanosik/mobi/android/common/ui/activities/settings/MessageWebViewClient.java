/*
 * Web client for MessageActivity. It shows the progress bar when a page starts loading and hides
 * and resets the bar when loading finishes. WebProgressClient2 fills in the progress in between.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageWebViewClient extends WebViewClient {
    final MessageActivity activity;

    MessageWebViewClient(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
        // Resetting to 0 means the next load starts from an empty bar rather than the last value.
        activity.progressBar.setProgress(0);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
