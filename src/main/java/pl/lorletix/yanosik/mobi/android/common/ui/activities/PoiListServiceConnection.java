/*
 * On binding to the POI analyzer service, it takes the current POIs of the NORMAL_POI analyzer,
 * copies them and sorts the copy nearest first. It then installs a new PoiListAdapter on the
 * activity's list view. The list is a snapshot, and nothing here updates it afterwards.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiListServiceConnection implements ServiceConnection {

	final PoiListActivity activity;

	PoiListServiceConnection(PoiListActivity poiListActivity) {
		this.activity = poiListActivity;
	}

    public void onServiceConnected(ComponentName className, IBinder binder) {
        activity.poiAnalyzer = ((LocalBinder) binder).getService();
        List<AbstractPoi> pois = activity.poiAnalyzer.findAnalyzer(PoiAnalyzerType.NORMAL_POI).getPois();

        List<AbstractPoi> poiList = new LinkedList<AbstractPoi>();
        // Sorting the copy leaves the order of the analyzer's own list untouched.
        poiList.addAll(pois);

        Collections.sort(poiList, new PoiDistanceComparator(activity));

        // The activity serves both as the owning PoiListActivity and as the adapter's Context.
        PoiListAdapter poiListAdapter = new PoiListAdapter(activity, activity, poiList);
        activity.listView.setAdapter(poiListAdapter);

    }

    public void onServiceDisconnected(ComponentName className) {}

}
