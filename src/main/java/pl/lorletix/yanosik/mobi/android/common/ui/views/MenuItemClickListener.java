/*
 * Per-button click handler; it runs its MenuItem with the activity of the adapter's MapMenuPager,
 * read at click time.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MenuGridAdapter adapter;

    private final MenuItem item;

    MenuItemClickListener(MenuGridAdapter menuGridAdapter, MenuItem menuItem) {
        this.adapter = menuGridAdapter;
        this.item = menuItem;
    }

    @Override
    public void onClick(View v) {
        this.item.performAction(this.adapter.owner.activity, v);
    }
}
