/*
 * Stores the collapsed state of side-menu groups. Positions 0, 1 and 2 write false to
 * MENU_GROUP_1, MENU_GROUP_2 and MENU_GROUP_3, and any other position is ignored.
 * MainMenuController.bindServices reads MENU_GROUP_1 to decide whether to expand position 0 again
 * on resume.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class MenuGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final MainMenuController owner;

    MenuGroupCollapseListener(MainMenuController owner) {
        this.owner = owner;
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
