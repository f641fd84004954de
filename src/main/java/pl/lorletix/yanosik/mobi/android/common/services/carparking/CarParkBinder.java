/*
 * Gives in-process clients that bind to CarParkDetectionService a direct reference to the running
 * service through getService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.os.Binder;

public class CarParkBinder extends Binder {
	
	final CarParkDetectionService service;

	public CarParkBinder(CarParkDetectionService service) {
		this.service = service;
	}

	public CarParkDetectionService getService() {
		return service;
	}

}
