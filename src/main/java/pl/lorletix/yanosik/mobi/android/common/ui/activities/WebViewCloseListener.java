/*
 * Click listener that closes the given WebViewActivity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {

    final WebViewActivity activity;
    
    WebViewCloseListener(WebViewActivity a) {
        this.activity = a;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
