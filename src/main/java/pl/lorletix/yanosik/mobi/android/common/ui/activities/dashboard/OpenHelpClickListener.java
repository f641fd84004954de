/*
 * Opens the card screen's help page in the in-app web view activity when the action bar info
 * button is tapped, passing the address under the url extra.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

final class OpenHelpClickListener implements View.OnClickListener {
    final OrlenVitayActivity activity;

    OpenHelpClickListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, WebViewActivity.class);
        i.putExtra("url", "http://portal.example/_app/site/vitay/help/");
        activity.startActivity(i);
    }
}
