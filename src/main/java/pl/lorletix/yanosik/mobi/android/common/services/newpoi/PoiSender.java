/*
 * Runs on its own thread and posts the pending POI to the server as a UTF-8 URL-encoded form. The
 * form holds the image encoded by ImageEncoder, the coordinates, the text fields, the rating and
 * the activation id. A 2xx response calls onPoiSent. Any other status, and any exception inside
 * the try block, reports the sending error string through showError. All listener callbacks
 * therefore run on this background thread.
 */
package pl.lorletix.yanosik.mobi.android.common.services.newpoi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

class PoiSender implements Runnable {

	final NewPoiService poiService;

	PoiSender(NewPoiService poiService) {
		this.poiService = poiService;
	}

	@Override
	public void run() {
		HttpClient httpclient = new DefaultHttpClient();
		// Uses the whole "flotis.server" value, port included, unlike PingService, which cuts off
		// the port.
		HttpPost httppost = new HttpPost("http://" + System.getProperty("flotis.server", "maps.example") + "/pois/RESTAURANT/other/import/");
		// Runs before the try block, so anything it throws skips the showError handling below.
		String img = ImageEncoder.encode(poiService.imagePath);

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("img", img));
			nameValuePairs.add(new BasicNameValuePair("lat", String.valueOf(poiService.location.getLatitude())));
			nameValuePairs.add(new BasicNameValuePair("lon", String.valueOf(poiService.location.getLongitude())));
			nameValuePairs.add(new BasicNameValuePair("name", poiService.poiName));
			nameValuePairs.add(new BasicNameValuePair("description", poiService.poiDescription));
			nameValuePairs.add(new BasicNameValuePair("email", poiService.email));
			nameValuePairs.add(new BasicNameValuePair("rating", String.valueOf(poiService.rating)));
			// The activation id is read at send time, not when the POI was submitted.
			nameValuePairs.add(new BasicNameValuePair("uid", String.valueOf(ActivationState.currentActivationId)));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

			HttpResponse response = httpclient.execute(httppost);
			int status = response.getStatusLine().getStatusCode();
			// For example, 201 passes, while 302 or 404 report an error and return before
			// onPoiSent.
			if (status < 200 || status >= 300) {
				poiService.showError(poiService.getString(StringResources.new_poi_sending_error));
				return;
			}
			if (poiService.listener != null)
				poiService.listener.onPoiSent();
		} catch (ClientProtocolException e) {
			Logger.logException(e);
			poiService.showError(poiService.getString(StringResources.new_poi_sending_error));
		} catch (IOException e) {
			Logger.logException(e);
			poiService.showError(poiService.getString(StringResources.new_poi_sending_error));
		} catch (Exception e) {
			Logger.logException(e);
			poiService.showError(poiService.getString(StringResources.new_poi_sending_error));
		}
	}

}
