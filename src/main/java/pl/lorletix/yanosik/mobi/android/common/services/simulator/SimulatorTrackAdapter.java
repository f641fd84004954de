/*
 * List adapter that builds one row per track, showing its name, id and distance. It shows the
 * downloaded icon when the activity reports that the track's file already exists.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class SimulatorTrackAdapter extends ArrayAdapter<SimulatorTrack> {

	/**
	 * Used only to ask whether a track is already saved.
	 */
	final SimulatorTrackActivity activity;
	private Context context;
	private List<SimulatorTrack> tracks;

	public SimulatorTrackAdapter(SimulatorTrackActivity activity, Context context, List tracks) {
		super(context, R.layout.list_simulator_track, tracks);
		this.activity = activity;
		this.context = context;
		this.tracks = tracks;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup v) {
		// A fresh row is inflated on each call from the layout given to the superclass.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.list_simulator_track, v,
				false);
		TextView textViewName = (TextView) rowView
				.findViewById(R.id.simulator_trackName);
		TextView textViewNumber = (TextView) rowView
				.findViewById(R.id.simulator_trackNumber);
		TextView textViewDistance = (TextView) rowView
				.findViewById(R.id.simulator_trackDistance);
		ImageView imageDownloaded = (ImageView) rowView
				.findViewById(R.id.simulator_icon);
		// Rows are read from the list passed to the constructor, so position indexes straight into
		// it.
		SimulatorTrack track = tracks.get(position);
		textViewName.setText(track.getName());
		textViewNumber.setText(track.getId());
		// The float is printed as it is, so 12.5 gives "12.5 km" and 3 gives "3.0 km".
		textViewDistance.setText(track.getDistance() + " km");
		// The existence check and its log line run again every time the row is built.
		if (activity.trackExists(track.getId())) {
			Logger.logInfo("SimulatorTrackActivity - " + track.getId()
					+ " exists");
			imageDownloaded.setVisibility(View.VISIBLE);
		} else {
			Logger.logInfo("SimulatorTrackActivity - " + track.getId()
					+ " not exists");
			imageDownloaded.setVisibility(View.GONE);
		}
		return rowView;
	}
}
