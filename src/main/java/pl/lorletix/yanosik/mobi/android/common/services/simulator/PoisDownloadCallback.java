/*
 * Receives the points-of-interest download. A text result is written to pois.json and the service
 * reloads it; failures and binary results are ignored.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCallback;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;

class PoisDownloadCallback implements NetworkCallback {

	final SimulatorService service;

	PoisDownloadCallback(SimulatorService service) {
		this.service = service;
	}

	@Override
	public void onFailure(String updUrl) {
	}

	@Override
	public void onSuccess(String result, String updUrl, String contentType,
			String requestUrl) {
		try {
			// The file is written before loadPois runs so the service reads the new data. A write
			// error skips the reload and is only logged.
			StorageUtils.writeFile("pois.json", result);
			service.loadPois();
		} catch (IOException e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onBinaryResult(byte[] array, String updUrl, String contentType) {

	}

}
