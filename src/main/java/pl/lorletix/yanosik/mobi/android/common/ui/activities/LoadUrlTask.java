/*
 * Runnable that logs the WebViewActivity's current url and loads it into that activity's webView.
 * It reads both fields when it runs, not when it is built.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class LoadUrlTask implements Runnable {

    final WebViewActivity activity;
    
    LoadUrlTask(WebViewActivity a) {
        this.activity = a;
    }
    
    @Override
    public void run() {
        // If the activity has no webView at run time, the task does nothing and logs nothing.
        if (activity.webView != null) {
            Logger.logInfo("WebView: " + activity.url);
            activity.webView.loadUrl(activity.url);
        }
    }
}
