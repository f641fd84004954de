/*
 * Remembers which side-menu groups are collapsed: collapsing group 0, 1 or 2 writes false to
 * MENU_GROUP_1, MENU_GROUP_2 or MENU_GROUP_3, and any other position is ignored.
 * MapScreen.registerReceivers reads MENU_GROUP_1 to decide whether to reopen group 0.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class MenuGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	final MapScreen mapScreen;

	MenuGroupCollapseListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		if (groupPosition == 0) {
			PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_1, false);
		} else if (groupPosition == 1) {
			PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_2, false);
		} else if (groupPosition == 2) {
			PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_3, false);
		}
	}
}
