/*
 * Screen that lists autostop points. onStart binds PoiAnalyzerService, and the connection callback
 * then fills poiListView with an adapter; onStop unbinds. poiService is set by
 * PoiServiceConnection and cleared here, and it also marks whether an unbind is due.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.ListView;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class PoiListActivity2 extends BasePreferenceActivity {

	ListView poiListView;
	PoiAnalyzerService poiService;

	/**
	 * The same connection instance is passed to every bind and unbind, as unbindService requires.
	 */
	private ServiceConnection poiConnection = new PoiServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_poi_list);
		setTitle(StringResources.autostop_poi_list);
		poiListView = (ListView) findViewById(ViewIds.poiList_listView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// BIND_AUTO_CREATE starts the service if it is not running. The list stays empty until
		// onServiceConnected runs.
		bindService(new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class), poiConnection,
					BIND_AUTO_CREATE);

	}

	@Override
	protected void onStop() {
		super.onStop();
		// If the connection had not completed by onStop, poiService is null and no unbind is
		// attempted.
		if (poiService != null) {
			try {
				unbindService(poiConnection);
			} catch (IllegalArgumentException e) {
				// An IllegalArgumentException from unbindService is logged instead of propagating,
				// so stopping the screen does not crash on it.
				Logger.logException(e);
			}
			poiService = null;
		}
	}
}
