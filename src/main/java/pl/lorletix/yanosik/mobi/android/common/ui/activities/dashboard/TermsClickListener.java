/*
 * Opens the terms page in the in-app web view activity, passing the address under the url extra.
 * The listener is attached only after a statistics reply has been shown.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

final class TermsClickListener implements View.OnClickListener {
    final OrlenVitayActivity activity;

    TermsClickListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, WebViewActivity.class);
        i.putExtra("url", "http://portal.example/_app/site/vitay/regulations/");
        activity.startActivity(i);
    }
}
