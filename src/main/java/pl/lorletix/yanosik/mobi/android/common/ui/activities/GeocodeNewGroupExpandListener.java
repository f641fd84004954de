/*
 * Reports an expanded group to the activity as visible, keeping its stored visibility in step with
 * the list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.ExpandableListView;

class GeocodeNewGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final GeocodeNewActivity activity;

    GeocodeNewGroupExpandListener(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(final int groupPosition) {
        activity.setGroupVisible(groupPosition, true);
    }
}
