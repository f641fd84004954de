/*
 * Stores the expanded state of side-menu groups. Positions 0, 1 and 2 write true to MENU_GROUP_1,
 * MENU_GROUP_2 and MENU_GROUP_3, and any other position is ignored.
 * MainMenuController.bindServices reads MENU_GROUP_1 and expands position 0 when it is true.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MainMenuController owner;

    MenuGroupExpandListener(MainMenuController owner) {
        this.owner = owner;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        if (groupPosition == 0) {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_1, true);
        } else if (groupPosition == 1) {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_2, true);
        } else if (groupPosition == 2) {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_3, true);
        }
    }
}
