/*
 * Holds the list of cities parsed from the parking data and exposes it unchanged; toString prints
 * each city through the city's own toString.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking.api;

import java.util.List;

/**
 * The parsed parking.json: the cities with paid parking zones.
 */
public class Country {

	private List<City> cities;

	/**
	 * Returns the stored list itself; null when the key is missing from the JSON.
	 */
	public List<City> getCities() {
		return cities;
	}

	@Override
	public String toString() {
		return "Country [cities=" + cities + "]";
	}

}
