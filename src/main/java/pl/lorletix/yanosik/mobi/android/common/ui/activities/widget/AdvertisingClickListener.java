/*
 * Handles taps on an advertisement banner. Logged-in users get WebViewActivity opened on the URL
 * given at construction, and everyone else is sent to the class returned by
 * AppRegistry.getListActivityClass. The login state is read at tap time, not when the listener is
 * built.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

class AdvertisingClickListener implements View.OnClickListener {
    final AdvertisingWidgetView owner;
    private final String url;

    AdvertisingClickListener(AdvertisingWidgetView owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (ActivationState.getInstance().isLoggedIn()) {
            Intent appIntent = new Intent(owner.getContext(), WebViewActivity.class);
            appIntent.putExtra("url", url);
            owner.getContext().startActivity(appIntent);
        } else {
            Intent appIntent = new Intent(owner.getContext(), AppRegistry.getListActivityClass());
            owner.getContext().startActivity(appIntent);
        }
    }
}
