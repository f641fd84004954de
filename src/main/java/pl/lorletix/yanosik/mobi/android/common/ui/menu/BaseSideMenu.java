/*
 * Builds a left-side sliding menu whose content is an expandable list of groups and items, all
 * kept in one list that is shared with the list's adapter. The constructor configures and attaches
 * the SlidingMenu, binds the list view and its click listener, then calls the subclass hook
 * populateGroups and refreshes once. Subclasses fill the menu through addGroup or insertGroup,
 * which return generated ids, and through addChild, which takes those ids. Model edits reach the
 * screen only after refresh().
 */
package pl.lorletix.yanosik.mobi.android.common.ui.menu;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuExpandableAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuGroup;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MenuItem;
import pl.lorletix.yanosik.mobi.android.common.util.OrientationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;
import pl.lorletix.yanosik.mobi.android.resources.DimenRes;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public abstract class BaseSideMenu {
    protected Activity activity;
    private List<MenuGroup> groups;
    private final AtomicInteger idGenerator;
    protected SlidingMenu slidingMenu;
    private MenuExpandableAdapter adapter;
    private ExpandableListView listView;

    public BaseSideMenu(final Activity activity) {
        this.activity = activity;

        groups = new LinkedList<>();

        // The adapter receives this same list object, so groups and items added later become
        // visible without rebinding once refresh() notifies it.
        adapter = new MenuExpandableAdapter(activity, groups);

        final ScreenOrientation orientation = OrientationHelper.getOrientation(activity);
        slidingMenu = new SlidingMenu(activity);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        if (ScreenOrientation.PORTRAIT == orientation) {
            // The behind offset depends on orientation. In portrait it is a third of the screen
            // width, e.g. 1080 px wide gives 360. In landscape it is 56% of the screen height,
            // e.g. 720 px gives 403 after truncation.
            slidingMenu.setBehindOffset(ScreenMetrics.getWidth() / 3);
        } else {
            slidingMenu.setBehindOffset((int) (ScreenMetrics.getHeight() * 0.56f));
        }
        slidingMenu.setShadowWidthRes(DimenRes.shadow_width);
        slidingMenu.setShadowDrawable(DrawableIds.shadow);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.attachToActivity(activity, 1);
        slidingMenu.setMenu(Layouts.menu_main);

        // Starts at 1 and is read with incrementAndGet, so the first group gets id 2 and ids stay
        // unique within this menu. It must be set before populateGroups below adds groups.
        idGenerator = new AtomicInteger(1);

        // The lookup runs after attachToActivity and setMenu, so views from the menu layout are
        // already part of the activity's hierarchy when it is searched.
        listView = (ExpandableListView) activity.findViewById(ViewIds.settings_list);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new MenuChildClickListener(this, activity));

        // populateGroups runs inside this superclass constructor, before any subclass field
        // initializers or constructor body, so an implementation can rely only on state set up
        // above.
        populateGroups();

        // A single refresh after population makes the adapter show everything populateGroups
        // added.
        refresh();
    }

    public MenuExpandableAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adds a new group to this menu at the end of the list.
     *
     * @return The id of the new group
     */
    public final int addGroup(final int groupIconRes, final int groupNameRes) {
        // Passing the current size as the index appends, e.g. with three groups the new one goes
        // to index 3.
        return insertGroup(groups.size(), groupIconRes, groupNameRes);
    }

    /**
     * Adds a new group to this menu at the specified index.
     *
     * @return The id of the new group
     */
    public final int insertGroup(final int index, final int groupIconRes, final int groupNameRes) {
        MenuGroup group = new MenuGroup(idGenerator.incrementAndGet());
        group.setIconRes(groupIconRes);
        group.setName(activity.getString(groupNameRes));
        // LinkedList.add(index, ...) accepts 0 to size inclusive; any other index throws
        // IndexOutOfBoundsException, and the id already drawn above is skipped.
        groups.add(index, group);
        return group.getId();
    }

    /**
     * Checks whether a group with the given id exists.
     */
    public final boolean hasGroup(final int groupId) {
        // Builds a probe group holding only the id, so a match depends on MenuGroup.equals.
        // getChildren, getGroup and addChild use the same probe pattern, and each is a linear
        // scan.
        return groups.contains(new MenuGroup(groupId));
    }

    /**
     * Returns all items of a given group
     */
    public final List<MenuItem> getChildren(final int groupId) {
        int index = groups.indexOf(new MenuGroup(groupId));
        // For an unknown id a fresh empty list is returned, and items added to it are not stored
        // in the menu.
        return index != -1 ? groups.get(index).getItems() : new LinkedList<MenuItem>();
    }

    /**
     * Returns a group with the given id.
     */
    public final MenuGroup getGroup(final int groupId) {
        int index = groups.indexOf(new MenuGroup(groupId));
        return index != -1 ? groups.get(index) : null;
    }

    /**
     * Adds an item to a group.
     */
    public final void addChild(final int groupId, final Class<?> activityClass, final int itemNameRes, final int itemIconRes, final MenuAction menuAction, final boolean isNew) {
        int index = groups.indexOf(new MenuGroup(groupId));
        // An unknown group id is ignored silently, so items must be added after their group
        // exists.
        if (index != -1) {
            groups.get(index).addItem(new MenuItem(activityClass, activity.getString(itemNameRes), itemIconRes, isNew, menuAction));
        }
    }

    /**
     * Adds an item to a group.
     */
    public final void addChild(final int groupId, final Class<?> activityClass, final int itemNameRes, final int itemIconRes, final MenuAction menuAction) {
        addChild(groupId, activityClass, itemNameRes, itemIconRes, menuAction, false);
    }

    /**
     * Adds an item to a group.
     */
    public final void addChild(final int groupId, final int itemNameRes, final int itemIconRes, final MenuAction menuAction, final boolean isNew) {
        addChild(groupId, null, itemNameRes, itemIconRes, menuAction, isNew);
    }

    /**
     * Adds an item to a group.
     */
    public final void addChild(final int groupId, final Class<? extends Activity> activityClass, final int itemNameRes, final int itemIconRes) {
        addChild(groupId, activityClass, itemNameRes, itemIconRes, null);
    }

    /**
     * Synchronizes the displayed content of this menu with its model.
     */
    public final void refresh() {
        // Adds and inserts only change the shared model; this notification is what redraws the
        // list.
        adapter.notifyDataSetChanged();
    }

    public ExpandableListView getListView() {
        return listView;
    }

    public void onMenuReady() {
    }

    public void openMenu() {
        showMenu();
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void showMenu() {
        slidingMenu.a();
    }

    public boolean isMenuHidden() {
        return !slidingMenu.b();
    }

    /**
     * Called when the screen holding this menu has bound its services: shows the current model.
     */
    public void start() {
        refresh();
    }

    /**
     * Called when the screen holding this menu releases its services: the screen comes back with
     * the menu closed.
     */
    public void stop() {
        slidingMenu.closeMenu(false);
    }

    // override this method to fill the listview's groups
    protected abstract void populateGroups();
}
