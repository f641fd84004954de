/*
 * Tap action for the autostop bubble: it starts AutostopActivity from the given activity and then
 * applies the slide-in-from-right transition through ActivityUtils.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.app.Activity;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop.AutostopActivity;

class OpenAutostopAction implements BubbleAction {
    final BubbleManager owner;
    /**
     * This activity supplies both the intent's context and the transition.
     */
    private final Activity activity;

    OpenAutostopAction(BubbleManager owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(activity, AutostopActivity.class);
        activity.startActivity(intent);
        ActivityUtils.transitionSlideInRight(activity);
    }
}
