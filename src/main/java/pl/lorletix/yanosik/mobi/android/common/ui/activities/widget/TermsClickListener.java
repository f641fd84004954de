/*
 * Opens WebViewActivity on a fixed terms page address under the same "url" extra key that
 * AdvertisingClickListener uses. VitayWidgetView attaches it to its terms link on every
 * buildContent call.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

class TermsClickListener implements View.OnClickListener {
    final VitayWidgetView owner;

    TermsClickListener(VitayWidgetView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent appIntent = new Intent(owner.getContext(), WebViewActivity.class);
        appIntent.putExtra("url", "http://app.example/_app/site/vitay/regulations/");
        owner.getContext().startActivity(appIntent);
    }
}
