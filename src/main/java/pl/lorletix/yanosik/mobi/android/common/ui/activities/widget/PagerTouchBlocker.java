/*
 * Consumes every touch on the pager it is attached to. Returning true keeps the event from
 * reaching the pager, so the user cannot swipe it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchBlocker implements View.OnTouchListener {

    final RecommendationWidgetView widget;

    PagerTouchBlocker(RecommendationWidgetView widget) {
        this.widget = widget;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
