/*
 * Speed listener for HighwayInfoActivity: on each location update it logs the speed and finishes
 * the activity when a jam notice is showing and the speed exceeds 11. The status, last-location
 * and satellite-count callbacks are required by LocationListener2 and do nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class HighwayLocationListener implements LocationListener2 { 
	
	final HighwayInfoActivity highwayActivity;
	HighwayLocationListener ( HighwayInfoActivity highwayInfoActivity ) {
		this.highwayActivity = highwayInfoActivity;
	}

    public void onLocationChanged(Location location) {
    	
    	if(location != null ) {
    		
    		Logger.logInfo("HighwayInfoActivity - speed: " + location.getSpeed());
    		// Location.getSpeed is in metres per second, so 11 is about 40 km/h; for example, 12
    		// closes a jam notice, while in and out notices are never closed here.
    		if (location.getSpeed() > 11 && highwayActivity.highwayType.equals("highway_jam")) {
    			highwayActivity.finish();
    		}
    	}

    }

	public void onStatusChanged(LocationStatus locationStatus) {
		
	}

	public void onLastLocationChanged(Location location) { 

		
	}

	@Override
	public void onCountsChanged(int satelliteCount, int fixCount) {
		
	}

}
