/*
 * Click handler that moves one route point down by one place within its group. It swaps the point
 * with its successor directly in the group's point list, refreshes the adapter, then reports the
 * swap to the adapter's listener if one is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class ItemSwapListener implements View.OnClickListener {

    private final int groupPosition;
    private final int itemIndex;
    private final GeocodeDescription item;
    private final int position;
    final GeocodeAdapter adapter;

    ItemSwapListener(GeocodeAdapter adapter, int group, int index, GeocodeDescription geocode, int adapterPosition) {
        this.adapter = adapter;
        groupPosition = group;
        itemIndex = index;
        item = geocode;
        position = adapterPosition;
    }

    @Override
    public void onClick(View v) {
        List<GeocodeDescription> points = ((RouteGroup) adapter.groups.get(groupPosition)).getPoints();
        // The last point in a group has no successor, so the click then does nothing.
        if (itemIndex < points.size() - 1) {
            GeocodeDescription nextItem = points.get(itemIndex + 1);
            // The point captured at bind time goes to the next slot and its former neighbour to
            // itemIndex; e.g. index 1 in [A, B, C] gives [A, C, B].
            points.set(itemIndex + 1, item);
            points.set(itemIndex, nextItem);
            adapter.notifyDataSetChanged();
            if (adapter.listener != null) {
                adapter.listener.onItemSwapped(groupPosition, position, item, nextItem);
            }
        }
    }

}
