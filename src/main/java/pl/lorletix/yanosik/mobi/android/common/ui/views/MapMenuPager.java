/*
 * Builds the map menu as a ViewPager backed by a MenuGridAdapter that starts with no items and is
 * filled by later calls. Each item is wrapped in a MenuItem that keeps a reference back to this
 * pager. Text and icon changes are passed to the adapter by item position.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.MenuLayoutController;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public final class MapMenuPager {

    Activity activity;
    MenuLayoutController mapActivity;
    private ViewPager pager;
    private MenuGridAdapter adapter;

    /**
     * The activity's content view must already contain the map_menuPager view, because the adapter
     * is attached to it right away.
     */
    public MapMenuPager(Activity activity, MenuLayoutController mapActivity) {
        this.activity = activity;
        this.pager = (ViewPager) activity.findViewById(ViewIds.map_menuPager);
        this.mapActivity = mapActivity;

        List<MenuItem> items = new ArrayList<MenuItem>();
        adapter = new MenuGridAdapter(this, activity, items);
        pager.setAdapter(adapter);
    }

    /**
     * Appends to the end: insertMenuItem treats the position -1 as "use addItem" instead of
     * inserting at an index.
     */
    public void addMenuItem(Class<?> nextActivity, int text, int icon, MenuItemAction button) {
        insertMenuItem(-1, nextActivity, text, icon, button);
    }

    public void setPageItem(int position, int text) {
        adapter.setItemText(position, text);
    }

    public void updatePageItem(int position, int icon) {
        adapter.setItemIcon(position, icon);
    }

    private void insertMenuItem(int position, Class<?> nextActivity, int text, int icon,
                                MenuItemAction button) {
        if (position < 0) {
            adapter.addItem(new MenuItem(this, nextActivity, text, icon, button));
        } else {
            adapter.insertItem(position, new MenuItem(this, nextActivity, text, icon, button));
        }
        setPagerVisible(adapter.getCount() <= 1);
    }

    private void setPagerVisible(boolean visible) {
    }

}
