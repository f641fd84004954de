/*
 * Tap action for the route POI bubble: it starts RoutePoisActivity from the activity given at
 * construction, with no extras and no transition.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.Activity;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.RoutePoisActivity;

class OpenRoutePoisAction implements BubbleAction {
    private final Activity activity;
    final BubbleManager owner;

    OpenRoutePoisAction(BubbleManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The activity is both the intent's context and the activity that launches it.
        Intent intent = new Intent(this.activity, RoutePoisActivity.class);
        this.activity.startActivity(intent);
    }
}
