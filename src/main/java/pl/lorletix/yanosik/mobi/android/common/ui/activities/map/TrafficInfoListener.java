/*
 * Menu action that toggles the map menu through updateTapPanel and then opens TrafficInfoActivity
 * from the activity passed to it.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.views.MenuItemAction;

class TrafficInfoListener implements MenuItemAction {

	final MapScreen mapScreen;

	TrafficInfoListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void performAction(Activity activity, View button) {
		mapScreen.updateTapPanel();
		activity.startActivity(new Intent(activity, TrafficInfoActivity.class));
	}
}
