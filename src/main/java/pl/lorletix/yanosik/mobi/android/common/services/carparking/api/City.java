/*
 * Read-only holder of a city name and its Zone list; with no setters, both stay null unless set
 * reflectively, for example by Gson.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.api;

import java.util.List;

public class City {
	
	private String city;
	private List<Zone> zones;
	public String getCity() {
		return city;
	}
	
	public List<Zone> getZones() {
		return zones;
	}

	@Override
	public String toString() {
		return "City [city=" + city + ", zones=" + zones + "]";
	}
	
	
}
