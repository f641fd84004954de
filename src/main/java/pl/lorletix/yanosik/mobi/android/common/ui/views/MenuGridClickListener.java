/*
 * Click handler for a whole menu grid page; it hides the menu through the map activity of the
 * adapter's MapMenuPager.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class MenuGridClickListener implements View.OnClickListener {
    final MenuGridAdapter adapter;

    MenuGridClickListener(MenuGridAdapter menuGridAdapter) {
        this.adapter = menuGridAdapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.owner.mapActivity.hideMenu();
    }
}
