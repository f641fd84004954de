/*
 * Radio-group listener that maps the two road-type buttons to route type codes and saves the code
 * through the navigation preferences activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.widget.RadioGroup;

import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

class RoadTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NaviPreferenceActivity activity;

    RoadTypeCheckedListener(NaviPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Quickest saves 0 and recommended saves 1. Any other id, including -1 when the group is
        // cleared, saves nothing.
        if (checkedId == ViewIds.preferences_navi_road_type_quickest) {
            activity.saveRouteType(0);
        } else if (checkedId == ViewIds.preferences_navi_road_type_recommended) {
            activity.saveRouteType(1);
        }
    }
}
