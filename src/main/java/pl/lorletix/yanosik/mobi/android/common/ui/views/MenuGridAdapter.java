/*
 * Pages a list of MenuItems into a ViewPager grid of six buttons per page for a MapMenuPager.
 * instantiateItem inflates the grid layout, takes the page's slice of items and adds one Button
 * per item to two or three rows. Each button's click runs its MenuItem, and a tap on the page
 * background hides the menu. Mutators change the backing list and call notifyDataSetChanged;
 * getItemPosition returns POSITION_NONE, so every page is rebuilt with the new data.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.Button;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class MenuGridAdapter extends PagerAdapter {

    final MapMenuPager owner;
    private Context context;
    private ArrayList<MenuItem> items;

    public MenuGridAdapter(MapMenuPager menuPager, Context ctx, List itemList) {
        owner = menuPager;
        context = ctx;
        // Copies the given list, so later changes to the caller's list do not reach the pages. The
        // raw List must hold MenuItem objects.
        items = new ArrayList<MenuItem>(itemList);
    }

    public void addItem(MenuItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(int position, MenuItem item) {
        // The position must lie between 0 and the size, or ArrayList throws
        // IndexOutOfBoundsException. Later items shift, so an item can move to the next page.
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void setItemText(int position, int textRes) {
        // Out-of-range positions are ignored and trigger no refresh.
        if (position >= 0 && position < items.size()) {
            items.get(position).setTextResId(textRes);
            notifyDataSetChanged();
        }
    }

    public void setItemIcon(int position, int iconRes) {
        if (position >= 0 && position < items.size()) {
            items.get(position).setIconResId(iconRes);
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout pageView = (LinearLayout) inflater.inflate(R.layout.view_map_grid, container,
                false);

        LinearLayout firstRow = (LinearLayout) pageView.findViewById(R.id.view_map_grid_firstRow);
        LinearLayout secondRow = (LinearLayout) pageView
                .findViewById(R.id.view_map_grid_secondRow);
        LinearLayout thirdRow = (LinearLayout) pageView.findViewById(R.id.view_map_grid_thirdRow);

        // Page p shows items 6p to 6p+5. For example, page 1 of 8 items gets start 6 and an end
        // clamped from 12 to 8, giving two buttons.
        int start = position * 6;
        int end = start + 6;
        if (end > items.size()) {
            end = items.size();
        }
        List<MenuItem> menuItems = items.subList(start, end);

        Logger.logError(String.format(Locale.getDefault(), "ScrollMenuView::GridAdapter::instantiateItem = %d [%d, %d, %d -> %d]", position, start, end, items.size(), menuItems.size()));

        // A layout without a third row gets two rows of three buttons; a layout with one gets
        // three rows of two. addButton skips slots past the slice, so a short last page leaves
        // gaps.
        if (thirdRow == null) {
            addButton(menuItems, 0, firstRow);
            addButton(menuItems, 1, firstRow);
            addButton(menuItems, 2, firstRow);
            addButton(menuItems, 3, secondRow);
            addButton(menuItems, 4, secondRow);
            addButton(menuItems, 5, secondRow);
        } else {
            addButton(menuItems, 0, firstRow);
            addButton(menuItems, 1, firstRow);
            addButton(menuItems, 2, secondRow);
            addButton(menuItems, 3, secondRow);
            addButton(menuItems, 4, thirdRow);
            addButton(menuItems, 5, thirdRow);
        }

        // Only taps that land on the page itself, not on a button, hide the menu.
        pageView.setOnClickListener(new MenuGridClickListener(this));

        container.addView(pageView);

        return pageView;
    }

    private void addButton(List<MenuItem> menuItems, int index, LinearLayout row) {
        // The bounds check lets the caller ask for all six slots whatever the slice length.
        if (index >= 0 && index < menuItems.size()) {
            // Width 0 with weight 1 splits the row width equally among the buttons in that row.
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f);

            Button btnMap = new Button(context);
            btnMap.setLayoutParams(btnParams);
            btnMap.setText(menuItems.get(index).getTextResId());
            btnMap.setImageResource(menuItems.get(index).getIconResId());
            btnMap.setBackgroundResource(R.drawable.btn_map_pressed);
            btnMap.setOnClickListener(createClickListener(context, menuItems.get(index)));
            row.addView(btnMap);
        }
    }

    /**
     * Each button gets its own listener holding its MenuItem; the owner's activity is looked up
     * when the button is clicked.
     */
    private View.OnClickListener createClickListener(Context context, final MenuItem menuItem) {
        return new MenuItemClickListener(this, menuItem);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.logError("ScrollMenuView::GridAdapter::destroyItem");
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per six items, rounded up. 7 items give 2 pages, and an empty list
        // gives 1 page with no buttons.
        return Math.max(1, (items.size() + 5) / 6);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity comparison
        // matches the two.
        return view == ((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // need this for refreshing grid view
        return PagerAdapter.POSITION_NONE;
    }
}
