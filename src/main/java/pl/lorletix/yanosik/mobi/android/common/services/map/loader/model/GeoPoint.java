/*
 * Mutable latitude and longitude pair. getX and getY are aliases for latitude and longitude, so X
 * is the north–south value, not the horizontal one.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.loader.model;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/**
 * Punkt współrzędnych geograficznych elementu mapy. X to szerokość, Y długość geograficzna.
 */
public class GeoPoint
{
	private double latitude;

	private double longitude;

	/**
	 * Both values start at 0.0.
	 */
	public GeoPoint()
	{
	}

	public GeoPoint(double latitude, double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Keeps only latitude and longitude; any elevation the Coordinates carries is dropped.
	 */
	public GeoPoint(Coordinates coordinates)
	{
		this(coordinates.getLatitude(), coordinates.getLongitude());
	}

	public double getLatitude()
	{
		return latitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public double getX()
	{
		return latitude;
	}

	public double getY()
	{
		return longitude;
	}

	@Override
	public String toString()
	{
		return "lat=" + latitude + ", lon=" + longitude;
	}
}
