package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Row click handler. It reveals the trip buttons inside the clicked row's view. Nothing in this
 * handler hides them again.
 */
class TrackItemClickListener implements AdapterView.OnItemClickListener {

    final AutostopTracksActivity activity;
    
    TrackItemClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	view.findViewById(ViewIds.trip_buttons).setVisibility(View.VISIBLE);
    }
}
