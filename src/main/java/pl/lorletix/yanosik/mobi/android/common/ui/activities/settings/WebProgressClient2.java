/*
 * Chrome client that copies the page load progress, from 0 to 100, into MessageActivity's progress
 * bar. MessageWebViewClient shows and hides the bar around each load.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient2 extends WebChromeClient {
    final MessageActivity activity;

    WebProgressClient2(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
    }
}
