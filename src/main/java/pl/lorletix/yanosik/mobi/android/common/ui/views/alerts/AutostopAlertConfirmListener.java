/*
 * Click handler that makes its AutostopAlertView open the POI's web page in WebViewActivity
 * through setupViews.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.view.View;

class AutostopAlertConfirmListener implements View.OnClickListener {
    final AutostopAlertView owner;

    AutostopAlertConfirmListener(final AutostopAlertView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.setupViews();
    }
}
