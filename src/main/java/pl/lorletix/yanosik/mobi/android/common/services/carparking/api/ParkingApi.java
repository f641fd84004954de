/*
 * Retrofit interface that fetches the parking JSON asynchronously, handing the raw unparsed
 * Response to the callback.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.api;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;

public interface ParkingApi {

	@GET("/_app/other/parking/parking.json")
	void requestParkingZones(Callback<Response> callback);
	
}
