/*
 * Screen for choosing a simulator track. It binds to HttpNetworkService, fills a list with tracks
 * parsed by SimulatorTrackParser, and previews a chosen track's points on a minimap. The helper
 * listeners and callbacks are built with this activity, and the package-visible fields and methods
 * are what they can reach. Tracks are saved to and read from tracks/<name>.json in app storage;
 * trackName and trackJson hold the current selection.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.SummaryMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.colorscheme.ColorSchemeType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

@SuppressWarnings("deprecation")
public class SimulatorTrackActivity extends BasePreferenceActivity {

	/**
	 * The same object as this, kept separately to be passed to the adapter as a Context.
	 */
	private Context context = this;
	private MinimapController minimap;
	private ListView trackList;
	SlidingPaneLayout slidingPane;
	SwipeRefreshLayout refreshLayout;
	/**
	 * Records whether bindService succeeded, so onDestroy unbinds only a connection that was made.
	 */
	private boolean serviceBound;
	/**
	 * Assigned outside this class; null until the network service is connected.
	 */
	HttpNetworkService networkService;
	private ServiceConnection serviceConnection = new TracksServiceConnection(this);
	NetworkCallback networkListener = new TracksDownloadCallback(this);
	String trackName;
	/**
	 * showTrack sets this before parsing, so it holds the data even when parsing fails.
	 */
	String trackJson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_simulator_track);
		setTitle("Simulator Track");

		minimap = new MinimapController(this);
		minimap.setColorScheme(ColorSchemeType.GRAY.createScheme());
		minimap.setZoomButtonsEnabled(false);

		refreshLayout = (SwipeRefreshLayout)findViewById(ViewIds.swipe_container);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
		refreshLayout.setColorScheme(android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// The spinner stays on until showTrackList succeeds, because only that method clears it.
		refreshLayout.setRefreshing(true);


		slidingPane = (SlidingPaneLayout) findViewById(ViewIds.pane);
		// Opens the list pane first, so a track can be picked before any preview exists.
		slidingPane.openPane();
		trackList = (ListView) findViewById(ViewIds.simulator_trackList);
		trackList.setOnItemClickListener(new TrackItemClickListener(this));
		serviceBound = bindService(new Intent(this, HttpNetworkService.class), serviceConnection, Context.BIND_AUTO_CREATE);
		((Button)findViewById(ViewIds.simulator_refreshBtn)).setOnClickListener(new RefreshButtonClickListener(this));
		((Button)findViewById(ViewIds.simulator_launchBtn)).setOnClickListener(new CloseButtonClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		minimap.release2();
		// The listener is removed before unbinding, and only when the service was actually
		// delivered.
		if (serviceBound) {
			if(networkService != null){
				networkService.removeListener(networkListener);
			}
			unbindService(serviceConnection);
		}
	}

	/**
	 * Replaces the list adapter with the parsed tracks. On a JSON error the old list stays and the
	 * spinner keeps spinning.
	 */
	void showTrackList(String jsonData) {
		try {
			List<SimulatorTrack> trackList = SimulatorTrackParser.parseTracks(jsonData);
			this.trackList.setAdapter(new SimulatorTrackAdapter(this, context, trackList));
			refreshLayout.setRefreshing(false);
		} catch (JSONException e) {
			Logger.logException(e);
		}
	}

	/**
	 * Parses an array of lat/lon points into checkpoints, fits the minimap to their bounds and
	 * draws them. Returns true once the preview panels are shown.
	 */
	boolean showTrack(String data) {
		JSONArray jarray;
		try {
			trackJson = data;
			jarray = new JSONArray(data);
			List<Checkpoint> checkpoints = new ArrayList<>();
			for (int i = 0; i < jarray.length(); i++) {
				final JSONObject jsonObject = jarray.getJSONObject(i);
				Checkpoint c = new Checkpoint();
				// Only lat and lon are read here; other keys such as speed or bearing are ignored.
				c.setCoordinates(new Coordinates(jsonObject.getDouble("lat"), jsonObject.getDouble("lon")));
				checkpoints.add(c);
			}
			final BoundingBox boundingBox = SummaryMapActivity.computeBounds(checkpoints);
			minimap.setBounds(boundingBox.getMin(), boundingBox.getMax());
			minimap.showData(checkpoints);

			// Reveals the info and buttons panels and hides the progress view once the preview is
			// drawn.
			findViewById(ViewIds.simulator_info).setVisibility(View.VISIBLE);
			findViewById(ViewIds.simulator_buttons).setVisibility(View.VISIBLE);
			findViewById(ViewIds.simulator_progress).setVisibility(View.GONE);
			findViewById(ViewIds.simulator_refreshBtn).setVisibility(View.VISIBLE);
			return true;
		} catch (JSONException e) {
			// On malformed data the panels keep their previous state, a short toast is shown and
			// false tells the caller not to keep the data.
			Logger.logException(e);
			Toast.makeText(this, "Błąd pobierania trasy", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * Writes the data to tracks/<trackName>.json, so "A1" goes to tracks/A1.json. IO errors are
	 * only logged and the caller is not told.
	 */
	void saveTrack(String trackName, String data) {
		try {
			StorageUtils.writeFile("tracks/" + trackName + ".json", data);
		} catch (IOException e) {
			Logger.logException(e);
		}
	}

	/**
	 * Reads from the same tracks/<trackName>.json path that saveTrack writes to. It returns null
	 * after an IO error, and otherwise whatever readFile returns.
	 */
	final String loadTrack(String trackName){
		String content = null;
		try {
			content = StorageUtils.readFile("tracks/" + trackName + ".json");
		} catch (IOException e) {
			Logger.logException(e);
		}
		return content;
	}

	final boolean trackExists(String trackName){
		// Checks the file directly under the app storage path. exists() is also true for a
		// directory with that name.
		final File file = new File(StorageUtils.getAppStoragePath(), "/tracks/" + trackName + ".json");
		return file.exists();
	}
}
