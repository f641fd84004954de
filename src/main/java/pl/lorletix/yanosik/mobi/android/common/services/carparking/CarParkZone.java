/*
 * Holds one city's car parks, read from a JSON asset at construction. The service scans each
 * zone's parks when it checks a location.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class CarParkZone {

	private List<CarPark> parks;
	private String city;
	
	/**
	 * zones names the asset file under carparks/; it does not hold zone data.
	 */
	public CarParkZone(String city, String zones) {
		this.city = city;
		parks = new LinkedList<CarPark>();
		loadZones(zones);
	}
	
	public List<CarPark> getPolygonsForZones() {
		return parks;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Parses the asset as a CarPark array. The list is cleared and refilled only after parsing
	 * succeeds, so on an IOException it keeps its contents, which are empty when called from the
	 * constructor.
	 */
	private final void loadZones(final String fileName) {
		try {
			AssetManager assets = YanosikApplication.getAppContext().getAssets();
			InputStreamReader ir = new InputStreamReader(assets.open("carparks/" + fileName));
			CarPark[] carParks = new Gson().fromJson(ir, CarPark[].class);
			parks.clear();
			parks.addAll(Arrays.asList(carParks));
		} catch (IOException e) {
			Logger.logException(e);
		}
	}

	@Override
	public String toString() {
		return new StringBuilder().append(getClass().getSimpleName())
				.append(" [city=").append(city)
				.append(", zones=").append(parks)
				.append("]").toString();
	}
}
