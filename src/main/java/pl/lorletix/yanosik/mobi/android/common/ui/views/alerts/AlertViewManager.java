/*
 * Abstract holder for an activity, its context, a target container and the activity kind, plus a
 * list of registered views whose visibility subclasses switch all at once.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;

public abstract class AlertViewManager {
    protected Activity activity = null;
    protected Context context = null;
    protected ViewGroup container = null;
    /**
     * Defaults to MAIN until setActivityType is called.
     */
    protected ActivityKind activityType = ActivityKind.MAIN;
    /**
     * Locked on itself in addView and setViewsVisibility, so registering a view and a bulk
     * visibility change never interleave.
     */
    protected List<View> views = new ArrayList<View>();

    public AlertViewManager(final Activity activity, final Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void setContainer(final ViewGroup container) {
        this.container = container;
    }

    public void setActivityType(final ActivityKind type) {
        this.activityType = type;
    }

    public void addView(final View view) {
        synchronized (views) {
            // Null views are dropped, so setViewsVisibility never meets a null entry.
            if (view != null) {
                views.add(view);
            }
        }
    }

    protected void setViewsVisibility(final int visibility) {
        synchronized (views) {
            for (View v : views) {
                v.setVisibility(visibility);
            }
        }
    }

    public Activity getActivity() {
        return this.activity;
    }
}
