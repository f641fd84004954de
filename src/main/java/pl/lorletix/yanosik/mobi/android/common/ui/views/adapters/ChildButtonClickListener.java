/*
 * Click handler for a child row's main button. It keeps the group position, child position and
 * place bound when the row was built, and reports them as a selection.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.adapters;

import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class ChildButtonClickListener implements View.OnClickListener {

    private final int childPos;
    private final GeocodeDescription place;
    private final int groupPos;
    final GeocodeAdapter owner;

    ChildButtonClickListener(GeocodeAdapter owner, GeocodeDescription p, int groupPosition, int childPosition) {
        this.owner = owner;
        place = p;
        groupPos = groupPosition;
        childPos = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the adapter has no listener or the row was bound to a null place.
        if (owner.listener != null && place != null)
            owner.listener.onItemSelected(groupPos, childPos, place);
    }
}
