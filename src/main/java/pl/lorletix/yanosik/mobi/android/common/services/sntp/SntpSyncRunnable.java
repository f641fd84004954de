/*
 * Runs SntpService.syncTime on the thread started by onStartCommand, so the network work and
 * stopSelf stay off the main thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sntp;

class SntpSyncRunnable implements Runnable {

	final SntpService service;

	SntpSyncRunnable(SntpService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.syncTime();
	}
}
