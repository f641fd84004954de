/*
 * Click handler for a child row's delete button, which the adapter shows only in edit mode. It
 * passes the stored group position, child position and place to the adapter listener's
 * onItemRemoved.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class ChildDeleteClickListener implements View.OnClickListener {

    final GeocodeAdapter owner;
    private final int groupPos;
    private final int childPos;
    private final GeocodeDescription place;

    ChildDeleteClickListener(GeocodeAdapter owner, int groupPos, int childPos, GeocodeDescription p) {
        this.owner = owner;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.place = p;
    }

    @Override
    public void onClick(View v) {
        // owner.listener must already be set, because it is called directly.
        owner.listener.onItemRemoved(groupPos, childPos, place);
    }
}
