/*
 * Reports a collapsed group to the activity as no longer visible, keeping its stored visibility in
 * step with the list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.ExpandableListView;

class GeocodeNewGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final GeocodeNewActivity activity;

    GeocodeNewGroupCollapseListener(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(final int groupPosition) {
        activity.setGroupVisible(groupPosition, false);
    }
}
