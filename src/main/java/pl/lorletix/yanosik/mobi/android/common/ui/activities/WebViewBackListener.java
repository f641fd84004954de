/*
 * Click listener that sends the WebViewActivity's webView one step back in its history.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class WebViewBackListener implements View.OnClickListener {

    final WebViewActivity activity;
    
    WebViewBackListener(WebViewActivity a) {
        this.activity = a;
    }
    
    @Override
    public void onClick(View v) {
        activity.webView.goBack();
    }
}
