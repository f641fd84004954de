/*
 * Binder that exposes the HttpNetworkService it was created with to in-process callers through
 * getService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.os.Binder;

public class NetworkBinder extends Binder {

	final HttpNetworkService service;

	public NetworkBinder(HttpNetworkService service) {
		this.service = service;
	}

	public HttpNetworkService getService() {
		return service;
	}
}
