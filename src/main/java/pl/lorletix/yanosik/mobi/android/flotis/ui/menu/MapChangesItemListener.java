/*
 * Menu action for the map-changes entry. When tapped, it opens map changes through
 * MapChangesLauncher for the activity the menu passes in; the stored menu reference is not read by
 * perform.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.menu;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.MapChangesLauncher;
import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;

class MapChangesItemListener implements MenuAction {

    // ========================================================================================================
    // ATTRIBUTES
    // ========================================================================================================
    final FlotisMenu menu;

    // ========================================================================================================
    // INTERFACE: MenuAction
    // ========================================================================================================

    MapChangesItemListener(FlotisMenu menu) {
        this.menu = menu;
    }

    /**
     * Uses only the activity argument; the tapped view is ignored.
     */
    @Override
    public void perform(Activity activity, View view) {
        MapChangesLauncher.openMapChanges(activity);
    }
}
