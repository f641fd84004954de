package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    /**
     * We can update the progress bar with webview loading status.
     */

    final WebViewActivity activity;
    
    ProgressChromeClient(WebViewActivity a) {
        this.activity = a;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100. WebViewClientImpl hides the bar and resets it once the
        // page finishes.
        activity.progressBar.setProgress(newProgress);
    }
}
