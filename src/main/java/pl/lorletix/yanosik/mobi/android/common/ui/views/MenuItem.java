/*
 * One entry of the map menu. It holds the text and icon resource ids that the grid buttons show
 * and decides what a click does: it runs the given MenuItemAction if there is one, otherwise it
 * starts the given activity class with a slide-in-from-right transition.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;

class MenuItem implements MenuItemAction {
    final MapMenuPager owner;

    private int textResId;
    private int iconResId;
    private Class<?> activityClass;
    private MenuItemAction action;

    public MenuItem(MapMenuPager mapMenuPager, Class sourceClass, int stringId, int iconId, MenuItemAction menuItemAction) {
        this.owner = mapMenuPager;
        activityClass = sourceClass;
        textResId = stringId;
        iconResId = iconId;
        action = menuItemAction;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void performAction(Activity activity, View v) {
        // A supplied action takes precedence, so activityClass is read only when action is null.
        if (action != null) {
            action.performAction(activity, v);
        } else {
            Intent intent = new Intent(activity, activityClass);
            activity.startActivity(intent);
            ActivityUtils.transitionSlideInRight(activity);
        }
    }
}
