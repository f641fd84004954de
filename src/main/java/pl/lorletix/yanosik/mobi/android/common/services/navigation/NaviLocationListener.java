/*
 * Forwards each location fix from the location service into NaviService.dispatchLocation. The
 * last-location, status and satellite-count callbacks are left empty.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;

class NaviLocationListener implements LocationListener2 {

	final NaviService service;
	
	NaviLocationListener(NaviService s) {
		service = s;
	}
	
	@Override
	public void onLocationChanged(Location location) {
		// dispatchLocation drops null fixes, and drops every fix while the route manager reports
		// NEW_ROUTE.
		service.dispatchLocation(location);
	}
	
	@Override
	public void onLastLocationChanged(Location location) {
	}
	
	@Override
	public void onStatusChanged(LocationStatus status) {
	}
	
	@Override
	public void onCountsChanged(int inUse, int visible) {
	}
	
}
