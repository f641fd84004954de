/*
 * Keeps polygon vertices in order and tests whether a point lies inside the polygon. The edge walk
 * pairs each vertex with the next one and closes the ring from the last vertex back to the first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.protocol.messages.ProtoCoordinates;
import pl.lorletix.protocol.messages.ProtoPolygon;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class Polygon {

	private List<Coordinates> coordinates = new ArrayList<Coordinates>();

	public Polygon() {
	}

	public Polygon(ProtoPolygon polygon) {
		if (polygon != null) {
			for (ProtoCoordinates coor : polygon.getCoordinatesList()) {
				coordinates.add(new Coordinates(coor));
			}
		}

	}


	public List<Coordinates> getCoordinatesList() {
		return coordinates;
	}

	public void setCoordinatesList(List<Coordinates> coordinates) {
		this.coordinates = coordinates;
	}

	public void addCoordinates(Coordinates coordinate) {
		this.coordinates.add(coordinate);
	}

	public int count() {
		return coordinates.size();
	}


	/**
	 * Counts the edges that cross the point's latitude east and west of it, and answers true only
	 * when both counts are odd. Example: a square with vertices (lat,lon) (0,0),(0,2),(2,2),(2,0)
	 * and the point (1,1). Edges (0,2)-(2,2) and (2,0)-(0,0) cross that latitude at longitudes 2
	 * and 0, giving one crossing on each side, so the result is true. An empty polygon gives zero
	 * counts and false; any exception, such as one from a null argument, is logged and gives
	 * false.
	 */
	public static boolean isCoordinatesInPolygon(Polygon polygon, Coordinates currentCoord) {
		try {

			// counts the edges crossing the point's latitude on each side of the point
			int thatSide = 0, thisSide = 0;

			for (int i = 0; i < polygon.count(); i++) {
				Coordinates coord1,coord2;
				if (i == polygon.count() - 1) {
					coord1 = polygon.getCoordinatesList().get(i);
					coord2 = polygon.getCoordinatesList().get(0);
				} else {
					coord1 = polygon.getCoordinatesList().get(i);
					coord2 = polygon.getCoordinatesList().get(i + 1);
				}

				// A non-negative product means both ends are on the same side of the latitude or
				// touch it. Horizontal edges and edges meeting it only at a vertex are therefore
				// not counted, and r below is never zero.
				if ((coord1.getLatitude() - currentCoord.getLatitude())
						* (coord2.getLatitude() - currentCoord.getLatitude()) >= 0) {
					continue;
				} else {
					double xc, x1;
					double y1 = coord1.getLatitude();
					double y2 = coord2.getLatitude();
					if ((coord1.getLongitude() - coord2.getLongitude()) == 0) {
						xc = coord1.getLongitude();
					} else {
						double r = (y1 - y2) / (coord1.getLongitude() - coord2.getLongitude());
						x1 = coord1.getLongitude();

						double b = coord1.getLatitude() - r * x1;
						xc = (currentCoord.getLatitude() - b) / r;
					}

					if (xc > currentCoord.getLongitude()) {
						thatSide++;
					} else {
						thisSide++;
					}
				}
			}
			if ((thatSide % 2 > 0) && (thisSide % 2 > 0)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			Logger.logException("_Polygon -> isCoordinatesInPolygon", e);
		}
		return false;
	}


	@Override
	public String toString() {
		return "Polygon [coordinates=" + Arrays.toString(coordinates.toArray()) + "]";
	}

}
