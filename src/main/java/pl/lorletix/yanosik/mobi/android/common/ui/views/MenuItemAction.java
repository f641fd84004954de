/*
 * Callback that a MenuItem runs on click, given the hosting activity and the clicked view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.view.View;

public interface MenuItemAction {
    void performAction(Activity activity, View view);
}
