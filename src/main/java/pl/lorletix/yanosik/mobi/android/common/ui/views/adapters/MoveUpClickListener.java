/*
 * Click handler for a child row's up button. It swaps the bound place with the one above it in the
 * group's point list, refreshes the adapter and reports the swap with both places.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

import java.util.List;

class MoveUpClickListener implements View.OnClickListener {

    final GeocodeAdapter owner;
    private final int groupPos;
    private final int index;
    private final GeocodeDescription place;
    private final int childPos;

    MoveUpClickListener(GeocodeAdapter owner, int groupPos, int index, GeocodeDescription place, int childPos) {
        this.owner = owner;
        this.groupPos = groupPos;
        this.index = index;
        this.place = place;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View v) {
        List<GeocodeDescription> points = owner.groups.get(groupPos).getPoints();
        // Index 0 has no row above it, so nothing happens. For example, with [A,B,C] and index 2,
        // p is B and the list becomes [A,C,B].
        if (index > 0) {
            GeocodeDescription p = points.get(index-1);
            points.set(index-1, place);
            points.set(index, p);
            owner.notifyDataSetChanged();
            if (owner.listener != null)
                owner.listener.onItemSwapped(groupPos, childPos, place, p);
        }
    }
}
