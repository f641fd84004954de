/*
 * Handles a tap on a track in the list. It records the track's id as the selected track and fills
 * the details panel. It then shows the track from the saved file, or requests it from the server
 * when no file exists, and closes the sliding pane.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TrackItemClickListener implements OnItemClickListener {

	final SimulatorTrackActivity activity;

	TrackItemClickListener(SimulatorTrackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Adapter adapter = (Adapter) parent.getAdapter();
		SimulatorTrack item = (SimulatorTrack) adapter.getItem(position);
		// trackName is set first because TrackDownload later saves the downloaded JSON under this
		// id.
		activity.trackName = item.getId();
		activity.findViewById(R.id.simulator_info).setVisibility(View.GONE);
		activity.findViewById(R.id.simulator_buttons).setVisibility(View.GONE);
		((TextView) activity.findViewById(R.id.simulator_name)).setText(item.getName());
		((TextView) activity.findViewById(R.id.simulator_distance)).setText(item.getDistance() + " km");
		// SimpleDateFormat uses the device's default time zone here.
		java.text.DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// dateAdded is stored in seconds
		Date date = new Date(item.getDateAdded() * 1000L);
		String dateString = dateFormat.format(date);
		((TextView) activity.findViewById(R.id.simulator_date)).setText(dateString);

		if (activity.trackExists(activity.trackName)) {
			Logger.logInfo("SimulatorTrackActivity - " + activity.trackName
					+ ".json exists, reading from sdcard");
			activity.showTrack(activity.loadTrack(activity.trackName));
		} else {
			Logger.logInfo("SimulatorTrackActivity - " + activity.trackName
					+ ".json not exists, downloading from server");
			// TracksDownloadCallback sends get_track replies to TrackDownload, which shows the
			// track and saves it under trackName.
			activity.networkService
					.get("http://" + System.getProperty("flotis.server", "203.0.113.11:8081") + "/tg/api.php?method=get_track&track_id="
							+ item.getId());
		}
		// The pane closes right away, without waiting for a download to finish.
		activity.slidingPane.closePane();
	}
}
