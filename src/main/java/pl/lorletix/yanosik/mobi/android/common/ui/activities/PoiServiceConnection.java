/*
 * Runs when PoiAnalyzerService binds. It stores the service on the activity, copies the normal-POI
 * analyzer's points, sorts them with PoiDistanceComparator, drops every point that is not an
 * autostop point, and installs a PoiListAdapter2 on the activity's list view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

class PoiServiceConnection implements ServiceConnection {

	final PoiListActivity2 owner;

	PoiServiceConnection(PoiListActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		owner.poiService = ((LocalBinder) service).getService();

		List<AbstractPoi> poiList = owner.poiService.findAnalyzer(PoiAnalyzerType.NORMAL_POI).getPois();
		List<AbstractPoi> autostopList = new LinkedList<AbstractPoi>();
		// Copying into a LinkedList lets the sort and removals below change only this copy, not
		// the analyzer's list structure.
		autostopList.addAll(poiList);
		// Sorting before filtering keeps the remaining autostop points in comparator order.
		Collections.sort(autostopList, new PoiDistanceComparator(owner));
		// Keep only autostop points
		Iterator<AbstractPoi> it = autostopList.iterator();
		while (it.hasNext()) {
			AbstractPoi autostop = it.next();
			if (!autostop.getPoiType2().equals(PoiType.AUTOSTOPPOI)) {
				it.remove();
			}
		}

		// The activity is both the adapter's owner and its Context.
		PoiListAdapter2 adapter = new PoiListAdapter2(owner, owner, autostopList);
		owner.poiListView.setAdapter(adapter);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
