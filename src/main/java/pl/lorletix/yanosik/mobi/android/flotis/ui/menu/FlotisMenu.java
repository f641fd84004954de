/*
 * Builds the app's side menu with two groups: favourites (notes, add POI) and application
 * (settings, account info, map changes, about). populateGroups inserts the groups, fills them,
 * refreshes the adapter and then expands groups according to stored preferences. The favourites
 * group id is kept so callers can look it up later.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.menu;

import android.app.Activity;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.NewPoiActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.MapChangesLauncher;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.AboutActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.PreferencesActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.BaseSideMenu;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountInfoActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.NotesActivityNew;

/**
 * Group inserts and adds use base-class helpers; populateGroups is the hook the base class uses to
 * fill the list.
 */
public class FlotisMenu extends BaseSideMenu {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    public static int expandedGroup = 1;
    /**
     * Position in the favourites group of the item that carries the unread message badge.
     */
    public static final int messagesItemIndex = 1;
    /**
     * Set only in populateGroups; getFavouritesGroupId returns 0 until that has run.
     */
    private int favouritesGroupId;

    // ========================================================================================================
    // OVERRIDDEN: BaseSideMenu
    // ========================================================================================================

    public FlotisMenu(Activity activity) {
        super(activity);
    }

    @Override
    protected void populateGroups() {
        // Favourites are inserted at position 0 and application at position 1; the returned ids,
        // not the positions, are used for addChild.
        favouritesGroupId = insertGroup(0, R.drawable.ic_menu_star, R.string.menu_favourites);
        int applicationGroupId = insertGroup(1, R.drawable.ic_menu_app, R.string.menu_application);

        addChild(favouritesGroupId, NotesActivityNew.class, R.string.menu_notes, R.drawable.ic_menu_note);
        addChild(favouritesGroupId, NewPoiActivity.class, R.string.menu_add_poi, R.drawable.ic_menu_restaurant);

        addChild(applicationGroupId, PreferencesActivity.class, R.string.menu_settings, R.drawable.ic_menu_preferences);
        addChild(applicationGroupId, AccountInfoActivity.class, R.string.menu_login_info, R.drawable.ic_menu_user);
        // Unlike the other entries, this one carries a MenuAction, so a tap runs
        // MapChangesItemListener.perform.
        addChild(applicationGroupId, MapChangesLauncher.class, R.string.menu_map_changes, R.drawable.ic_menu_map_changes, new MapChangesItemListener(this));
        addChild(applicationGroupId, AboutActivity.class, R.string.menu_about, R.drawable.ic_menu_about);

        // The adapter is refreshed before the group-count checks below, which read the count from
        // the adapter.
        refresh();

        // MENU_GROUP_2 controls list index 1, the second group; the count check keeps expandGroup
        // from being called on a missing index.
        if (getAdapter().getGroupCount() >= 2) {
            if (PreferenceStore.getBoolean(PreferenceKey.MENU_GROUP_2)) {
                getListView().expandGroup(1);
            }
        }
        // Index 2 is expanded only when the adapter reports at least three groups and the
        // MENU_GROUP_3 preference is set.
        if (getAdapter().getGroupCount() >= 3) {
            if (PreferenceStore.getBoolean(PreferenceKey.MENU_GROUP_3)) {
                getListView().expandGroup(2);
            }
        }
    }

    // ========================================================================================================
    // PUBLIC METHODS
    // ========================================================================================================

    public int getFavouritesGroupId() {
        return favouritesGroupId;
    }
}
