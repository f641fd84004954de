/*
 * Opens TrackDetailsActivity when a row in the my-tracks list is tapped. The tapped row's route is
 * passed as the "track" extra, followed by a slide-in transition.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.ModelItem;

class TrackItemClickListener implements AdapterView.OnItemClickListener {
    final AutostopTracksActivity owner;

    TrackItemClickListener(AutostopTracksActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes owner.items directly. Header rows are TextItems and fail the instanceof
        // check, so tapping them does nothing. Example: with items [header, route A, route B],
        // position 0 is ignored and position 2 opens route B.
        DashboardItem details = owner.items.get(position);
        if (details instanceof ModelItem) {
            Intent intent = new Intent(owner, TrackDetailsActivity.class);
            intent.putExtra("track", ((ModelItem) details).model);
            owner.startActivity(intent);
            ActivityUtils.transitionSlideInRight(owner);

        }
    }
}
