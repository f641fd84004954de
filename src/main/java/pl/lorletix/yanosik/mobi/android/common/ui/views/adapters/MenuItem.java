/*
 * One menu entry holding a title, an icon, a stats flag, count and badge data, and what to do when
 * it is chosen. perform runs a supplied MenuAction if there is one; otherwise it opens the given
 * activity class with a slide-in transition.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

public class MenuItem implements MenuAction {
    private Class<?> activityClass;
    private MenuAction action;
    private String title;
    private int iconRes;
    private boolean stats;
    private int stat;
    /**
     * -1 keeps MenuExpandableAdapter from showing a count badge until setExtraData gives a
     * positive value.
     */
    private int extraData = -1;
    private boolean isNew;

    public MenuItem(Class<?> activityClass, String title, int iconRes, boolean stats) {
        this.activityClass = activityClass;
        this.title = title;
        this.iconRes = iconRes;
        this.stats = stats;
    }

    public MenuItem(Class<?> activityClass, String title, int iconRes, boolean stats, MenuAction action) {
        // Chains to the four-argument constructor, then adds the action that perform prefers over
        // the activity class.
        this(activityClass, title, iconRes, stats);
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isStats() {
        return stats;
    }

    public int getStat() {
        return this.stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public int getExtraData() {
        return this.extraData;
    }

    public void setExtraData(int data) {
        this.extraData = data;
    }

    public boolean isNew() {
        return this.isNew;
    }

    @Override
    public void perform(Activity activity, View view) {
        // The action wins over activityClass; with neither set, the call does nothing.
        if (this.action != null) {
            this.action.perform(activity, view);
        } else if (this.activityClass != null) {
            activity.startActivity(new Intent(activity, this.activityClass));
            ActivityUtils.transitionSlideInRight(activity);
        }
    }
}
