/*
 * Plain data holder for one paid-parking area, filled by Gson from a zone's asset file in
 * CarParkZone; the service tests a location against each of its polygons.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;

public class CarPark {
	private String id;
	private String color;
	private List<Polygon> polygons = new LinkedList<Polygon>();
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the polygons
	 */
	public List<Polygon> getPolygons() {
		return polygons;
	}

	/**
	 * @return the color
	 */
	public String getColor() {
		// Upper-cased so that, for example, "#f44336" matches the "#F44336" key of
		// CarParkColorIcons.
		return color.toUpperCase(Locale.getDefault());
	}

	@Override
	public String toString() {
		return "CarPark [id=" + id + ", color=" + color + ", polygons=" + polygons.size() + "]";
	}
	
}
