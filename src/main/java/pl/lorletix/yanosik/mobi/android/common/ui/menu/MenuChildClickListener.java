/*
 * Turns a tap on a child row of the side menu's expandable list into a call of that item's perform
 * method. BaseSideMenu creates one listener per menu and registers it on its list view. The item
 * is found by reading the group at the tapped group position from the list's adapter, then
 * indexing that group's item list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.menu;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuExpandableAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuGroup;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;

/**
 * Listener for clicks on menu items
 */
class MenuChildClickListener implements ExpandableListView.OnChildClickListener {

    private final Activity activity;

    final BaseSideMenu menu;

    MenuChildClickListener(BaseSideMenu menu, Activity activity) {
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {

        // The cast assumes the list is bound to a MenuExpandableAdapter, as BaseSideMenu does;
        // childPosition must match the order of the group's item list.
        MenuExpandableAdapter adapter = (MenuExpandableAdapter) parent.getExpandableListAdapter();
        MenuGroup group = (MenuGroup) adapter.getGroup(groupPosition);
        MenuItem selectedItem = group.getItems().get(childPosition);
        selectedItem.perform(activity, v);

        // Returning true marks the click as consumed.
        return true;
    }
}
