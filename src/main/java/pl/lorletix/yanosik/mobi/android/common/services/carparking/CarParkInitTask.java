/*
 * Runs the service's init on the background thread that onCreate starts, keeping zone loading off
 * the main thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

class CarParkInitTask implements Runnable {
	final CarParkDetectionService service;

	CarParkInitTask(CarParkDetectionService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.init();
	}

}
