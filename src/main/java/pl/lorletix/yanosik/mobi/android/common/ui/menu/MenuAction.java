/*
 * Single-method callback taking the hosting activity and the clicked view, supplied to items
 * through BaseSideMenu.addChild.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.menu;

import android.app.Activity;
import android.view.View;

public interface MenuAction {

	public void perform(Activity activity, View view);
}
