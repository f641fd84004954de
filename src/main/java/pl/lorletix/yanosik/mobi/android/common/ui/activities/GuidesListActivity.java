/*
 * Shows the turn instructions of the route being navigated as a list. onCreate binds to
 * NaviService. GuidesServiceConnection then fills naviService and routeService and calls
 * showGuides, which builds GuideItems from the checkpoints and sets them on the list view.
 * onDestroy unbinds only if naviService was set by a connection.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.guide.TurnInstruction;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GuideAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GuideItem;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Display list of checkpoints ({@link TurnInstruction}) of the route being navigated.
 */
public class GuidesListActivity extends BasePreferenceActivity {

	/**
	 * Package-private so GuidesServiceConnection can assign them when the service connects; they
	 * are null until then.
	 */
	NaviService naviService;
	RouteService routeService;
	private ServiceConnection serviceConnection = new GuidesServiceConnection(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_guides);
		setTitle(StringResources.guides_list);
		// bind navigation service
		bindService(new Intent(YanosikApplication.getAppContext(), NaviService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		// Unbinding happens only once naviService is set; an IllegalArgumentException from
		// unbindService is logged rather than thrown, and the reference is dropped afterwards.
		super.onDestroy();
		if (naviService != null) {
			try {
				// unbind navigation service
				unbindService(serviceConnection);
			} catch (IllegalArgumentException exception) {
				Logger.logException(exception);
			}
			naviService = null;
		}
	}

	/**
	 * initialize guides list
	 *
	 * @param checkpoints list of checkpoints that contains instructions
	 */
	public void showGuides(List<Checkpoint> checkpoints) {
		// The adapter gets a fresh list on each call, replacing whatever the list view showed
		// before.
		List<GuideItem> items = new ArrayList<>();
		items.addAll(buildGuideItems(checkpoints));

		GuideAdapter adapter = new GuideAdapter(this, items);
		ListView listView = (ListView) findViewById(ViewIds.guides_list);
		listView.setAdapter(adapter);
	}

	/**
	 * Build Guides Items model for GuideAdapter
	 *
	 * @param checkpoints list of checkpoints that contains instructions
	 * @return items for the checkpoints that pass the instruction filter
	 */
	public List<GuideItem> buildGuideItems(List<Checkpoint> checkpoints) {
		List<GuideItem> guideItems = new ArrayList<>();
		TurnInstruction turnInstruction;
		// Distances are per leg, not cumulative: each kept item shows the distance since the
		// previous kept checkpoint. For example, kept checkpoints at 300 and 1000 give 300 and
		// 700.
		int lastDistance = 0;
		for (Checkpoint checkpoint : checkpoints) {
			NaviInfo info = checkpoint.getNaviInfo();
			// A TurnInstruction is built for every checkpoint, including those the filter below
			// drops.
			turnInstruction = new TurnInstruction(info, 0.0);
			// filter instruction
			if (info.getRemainingTime() >= 1) {
				// calculate distance
				DistanceFormatter distance = new DistanceFormatter(checkpoint.getDistance() - lastDistance);
				// Updated only for kept checkpoints, so when a checkpoint is skipped because its
				// remaining time is below 1, its span is added to the next kept item.
				lastDistance = checkpoint.getDistance();

				Logger.logError("GuidesListActivity - " + info.getNextRoad());
				// change view
				guideItems.add(
						new GuideItem(turnInstruction.voice.build(), turnInstruction.voice.getShortName(), distance.format(),
								turnInstruction.iconResolver.resolveIcon()));
			}
		}

		// Empty input gives an empty list, and the adapter then shows no rows.
		return guideItems;
	}

}
