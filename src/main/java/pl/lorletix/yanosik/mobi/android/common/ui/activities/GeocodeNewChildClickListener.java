/*
 * Handles a tap on a child row of the results list by fetching that row's GeocodeDescription from
 * the activity's expandableAdapter and passing it, with its positions, to onItemSelected. It
 * reaches the activity through the GeocodeNewServiceConnection that created it, after the adapter
 * has been set there.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.ExpandableListView;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;

class GeocodeNewChildClickListener implements ExpandableListView.OnChildClickListener {
    final GeocodeNewServiceConnection parent;

    GeocodeNewChildClickListener(GeocodeNewServiceConnection parent) {
        this.parent = parent;
    }

    @Override
    public boolean onChildClick(final ExpandableListView parent, final View view, final int groupPosition, final int childPosition, final long id) {
        // The parameter named parent hides the field, so this.parent is needed; the cast requires
        // every child to be a GeocodeDescription.
        GeocodeDescription desc = (GeocodeDescription) this.parent.activity.expandableAdapter.getChild(groupPosition, childPosition);
        this.parent.activity.onItemSelected(groupPosition, childPosition, desc);
        return true;
    }
}
