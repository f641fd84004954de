/*
 * Pairs a position on a highway with its km number. parseJSON sets both after construction and
 * getKM reads them; until then the coordinates are null and km is 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class KmMarker
{
	final HighwayDefinition highway;
	private Coordinates coordinates;
	private int km;

	public KmMarker(HighwayDefinition highway)
	{
		super();
		this.highway = highway;
	}

	public Coordinates getCoordinates()
	{
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates)
	{
		this.coordinates = coordinates;
	}

	public int getKm()
	{
		return km;
	}

	public void setKm(int km)
	{
		this.km = km;
	}



}
