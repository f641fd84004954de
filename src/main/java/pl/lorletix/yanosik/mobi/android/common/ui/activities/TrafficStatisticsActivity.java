/*
 * Shows network traffic statistics in a list backed by TrafficStatsAdapter. onCreate registers
 * statsReceiver for local "tss-update-traffic-statistics" broadcasts, builds the adapter with six
 * localized labels, and binds TrafficStatsService. onDestroy unbinds if binding succeeded and
 * always unregisters the receiver. formatBytes turns raw byte counts into short readable strings.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.stats.TrafficStatsService;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TrafficStatisticsActivity extends AppActivity {

	ListView statsList;
	TrafficStatsAdapter adapter;

	boolean serviceBound;
	private ServiceConnection serviceConnection;

	private LocalBroadcastManager broadcastManager;
	private BroadcastReceiver statsReceiver;

	/**
	 * Connection and receiver are made once so the same instances are later unbound and
	 * unregistered.
	 */
	public TrafficStatisticsActivity() {
		super();

		this.serviceConnection = new TrafficServiceConnection(this);
		this.statsReceiver = new TrafficStatsReceiver(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_traffic_stats);

		((TextView) findViewById(ViewIds.actionbar_title)).setText(StringResources.menu_traffic_stats);

		statsList = (ListView) findViewById(ViewIds.stats_listView);
		// The emptyList view is displayed whenever the list has no rows.
		statsList.setEmptyView(findViewById(ViewIds.emptyList));

		this.broadcastManager = LocalBroadcastManager.getInstance(this);
		// Only in-process broadcasts with this action reach statsReceiver.
		this.broadcastManager.registerReceiver(this.statsReceiver, new IntentFilter("tss-update-traffic-statistics"));

		// Labels in order: current, previous and total, each as an rx then tx pair.
		String[] dataOutKeys = { getString(StringResources.stats_current_rx),
				getString(StringResources.stats_current_tx), getString(StringResources.stats_prev_rx),
				getString(StringResources.stats_prev_tx), getString(StringResources.stats_total_rx),
				getString(StringResources.stats_total_tx) };

		// The adapter is created with a null data argument.
		adapter = new TrafficStatsAdapter(this, YanosikApplication.getAppContext(), dataOutKeys, null);

		Intent trafficService = new Intent(this, TrafficStatsService.class);
		serviceBound = bindService(trafficService, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Unbinding is skipped when bindService returned false, since unbinding an unheld
		// connection throws.
		if (this.serviceBound) {
			this.unbindService(this.serviceConnection);
		}

		// Registration in onCreate is unconditional, so unregistering here is too.
		this.broadcastManager.unregisterReceiver(this.statsReceiver);
	}

	/**
	 * Plays the slide transition, then finishes without waiting for the service.
	 */
	public void onBackClick(View view) {
		ActivityUtils.transitionSlideInLeft(this);
		this.finish();
	}

	// Formats a byte count using SI (1000) or binary (1024) unit prefixes.
	static String formatBytes(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		// Counts below one unit, including negative ones, print as plain bytes, e.g. 999 gives
		// "999 B".
		if (bytes < unit) {
			return String.format(Locale.getDefault(), "%d B", bytes);
		}

		// exp is how many whole unit powers fit, e.g. 1536 binary gives exp 1, prefix "Ki" and
		// "1.5 KiB"; 1500 SI gives "1.5 kB". The decimal separator follows the default locale.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}
}
