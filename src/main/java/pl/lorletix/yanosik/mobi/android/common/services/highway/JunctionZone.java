/*
 * Wraps one junction-zone polygon of a highway; parseJSON builds it point by point, and
 * isInJunction tests points against it.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Polygon;

public class JunctionZone
{
	/**
	 * The owning definition, fixed at construction.
	 */
	final HighwayDefinition highway;
	private Polygon polygon;

	public JunctionZone(HighwayDefinition highway)
	{
		super();
		this.highway = highway;
		this.polygon = new Polygon();
	}

	public void addCoordinate(Coordinates coords)
	{
		polygon.addCoordinates(coords);
	}

	public Polygon getPolygon() {
		return polygon;
	}

}
