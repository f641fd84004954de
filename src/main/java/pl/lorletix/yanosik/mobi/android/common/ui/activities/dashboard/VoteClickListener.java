/*
 * Opens the voting page in the in-app web view activity, passing the address under the url extra.
 * Like the terms link, it is attached only once statistics are displayed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

final class VoteClickListener implements View.OnClickListener {
    final OrlenVitayActivity activity;

    VoteClickListener(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, WebViewActivity.class);
        i.putExtra("url", "http://portal.example/_app/site/vitay/vote/");
        activity.startActivity(i);
    }
}
