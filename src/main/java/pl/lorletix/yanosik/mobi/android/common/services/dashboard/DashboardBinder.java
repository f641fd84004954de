package pl.lorletix.yanosik.mobi.android.common.services.dashboard;

import android.os.Binder;

/**
 * Binder giving bound clients access to the DashboardService instance.
 */
public class DashboardBinder extends Binder {

	final DashboardService service;

	public DashboardBinder(DashboardService service) {
		this.service = service;
	}

	/**
	 * Bound clients in the same process use this to reach the service directly.
	 */
	public DashboardService getService() {
		return service;
	}

}
