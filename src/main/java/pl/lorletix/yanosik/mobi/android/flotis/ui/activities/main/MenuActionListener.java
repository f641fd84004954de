/*
 * Side-menu item action shared by all five statistics items in MainMenuController. Any tap closes
 * the sliding menu, passing false to closeMenu, and does nothing else.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.app.Activity;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.ui.menu.MenuAction;

class MenuActionListener implements MenuAction {
    final MainMenuController owner;

    MenuActionListener(MainMenuController owner) {
        this.owner = owner;
    }

    @Override
    public void perform(Activity activity, View item) {
        this.owner.sideMenu.getSlidingMenu().closeMenu(false);
    }
}
