/*
 * Tap action for the highway bubble: it opens WebViewActivity with the page address taken from the
 * current highway data.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.Activity;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.WebViewActivity;

class OpenWebViewAction implements BubbleAction {
    final BubbleManager owner;
    private final Activity activity;

    OpenWebViewAction(BubbleManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Reads the static HighwayManager.highwayData at tap time, so the url extra reflects the
        // latest data. That data must be set before the highway bubble is tapped.
        intent.putExtra("url", HighwayManager.highwayData.getUrl());
        activity.startActivity(intent);
    }
}
