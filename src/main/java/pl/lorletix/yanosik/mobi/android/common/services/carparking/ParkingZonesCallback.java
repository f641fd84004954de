/*
 * Handles the result of a Retrofit request for parking-zone data on behalf of
 * CarParkDetectionService. On success it reads the body into memory, parses it into a Country
 * through the service, and saves the raw bytes as parkingi.json under the service's storage path.
 * On a failed request or an unparsable body it falls back to the service's cached country. The
 * result is shared by assigning service.country.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.api.Country;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ParkingZonesCallback implements Callback {
	final CarParkDetectionService service;
	
	ParkingZonesCallback(CarParkDetectionService service) {
		this.service = service;
	}

	@Override
	public void success(Object model, Response response) {
		// The model is cast to Response, so any other model type throws ClassCastException here.
		handleSuccess((Response) model, response);
	}

	@Override
	public void failure(RetrofitError err) {
		Logger.logInfo("CarParkDetectionService - failure start: " + System.currentTimeMillis());
		Logger.logException(err);
		// With no cached copy, service.country keeps whatever value it already had.
		Country country = service.loadCachedCountry();
		if (country != null) {
			service.country  = country;
			Logger.logInfo("CarParkDetectionService - retrofit failed download, read from cache");
		}
		Logger.logInfo("CarParkDetectionService - failure stop: " + System.currentTimeMillis());
	}

	public void handleSuccess(Response response, Response response2) {
		Logger.logInfo("CarParkDetectionService - success start: " + System.currentTimeMillis());
		Logger.logInfo("CarParkDetectionService - retrofit downloaded json: " + response.getStatus() + " " + response.getReason());
		Logger.logInfo("CarParkDetectionService - retrofit headers: " + response.getHeaders());
		final String outputFilePath = service.getStoragePath(AppRegistry.getUrlBuilder().getBaseUrl() + "/parkings/");
		File dstFile = new File(outputFilePath);
		dstFile.mkdirs();
		File file = new File(dstFile, "parkingi.json");
		try {
			// The whole body is buffered in memory so the same bytes can be parsed first and then
			// written out.
			ByteArrayInputStream byteArrayIS = new ByteArrayInputStream(service.readBytes(response.getBody().in()));
			Country country = service.parseCountry(byteArrayIS);
			// Only a body that parses replaces the cached copy.
			boolean parsed = country != null;
			if (country == null) {
				country = service.loadCachedCountry();
				if (country != null) {
					service.country = country;
				} else {
					Toast.makeText(service, 
							StringResources.parkings_parse_error, 
							Toast.LENGTH_LONG).show();
				}
			} else {
				service.country = country;
			}
			if (parsed) {
				// Passing false truncates any earlier parkingi.json instead of appending to it.
				FileOutputStream ot = new FileOutputStream(file, false);
				byte[] buffer = new byte[1024 * 4];
				// No mark was set, so reset rewinds to position 0 and the full body is copied even
				// though parsing consumed the stream.
				byteArrayIS.reset();
				int length;
				while ((length = byteArrayIS.read(buffer, 0, buffer.length)) > 0) {
					ot.write(buffer, 0, length);
				}
				ot.close();
			}
			byteArrayIS.close();
		} catch (FileNotFoundException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
		}
		Logger.logInfo("CarParkDetectionService - success stop: " + System.currentTimeMillis());
	}
}
