/*
 * Progress callbacks for a POI submission; on failure, onStatusChanged(false, "") arrives just
 * before onError, and these calls can come from the sender thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import android.location.Location;

public interface PoiCallback {

	void onStatusChanged(boolean inProgress, String statusDescription);

	void onPoiSent();

	void onError(String errorMessage);

	void onLocationChanged(Location location);

}
