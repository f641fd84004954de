/*
 * Remembers which side-menu groups the user has opened by setting a preference flag when a group
 * expands. Positions 0, 1 and 2 map to MENU_GROUP_1, MENU_GROUP_2 and MENU_GROUP_3, and other
 * positions are ignored. Nothing here clears a flag when a group collapses.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class MenuGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
    final MapScreen mapController;
    
    MenuGroupExpandListener(MapScreen handler)
    {
        this.mapController = handler;
    }
    
    @Override
    public void onGroupExpand(int groupPosition)
    {
        if(groupPosition == 0)
        {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_1, true);
        }
        else if(groupPosition == 1)
        {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_2, true);
        }
        else if(groupPosition == 2)
        {
            PreferenceStore.putBoolean(PreferenceKey.MENU_GROUP_3, true);
        }
    }
}
