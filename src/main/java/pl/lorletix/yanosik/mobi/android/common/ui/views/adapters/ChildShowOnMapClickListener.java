/*
 * Click handler for a child row's show-on-map button. It reports the stored group position, child
 * position and place through the adapter listener's onItemEdited callback.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class ChildShowOnMapClickListener implements View.OnClickListener {

    private final int childPos;
    private final GeocodeDescription place;
    private final int groupPos;
    final GeocodeAdapter owner;


    ChildShowOnMapClickListener(GeocodeAdapter owner, GeocodeDescription place, int groupPos, int childPos) {
        this.owner = owner;
        this.place = place;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View v) {
        // Ignored while the adapter has no listener or the row was bound to a null place.
        if (owner.listener != null && place != null)
            owner.listener.onItemEdited(groupPos, childPos, place);
    }
}
