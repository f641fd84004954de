/*
 * Holds the straight-line distances in metres from the current location to the next two
 * checkpoints, the distance between two later checkpoints, and the NaviInfo of three checkpoints.
 * Every value is computed once, in the constructor. A null checkpoint gives Double.MAX_VALUE for
 * any distance that uses it and null for its info. That makes a missing point count as infinitely
 * far under any less-than threshold.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.guide;

import android.location.Location;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;

public class RouteDistances {
	public double distanceToFirst;
	public double distanceToSecond;
	public double distanceFirstToSecond;
	public NaviInfo firstPoint;
	public NaviInfo secondPoint;
	public NaviInfo thirdPoint;

	public RouteDistances(Location source, Checkpoint first, Checkpoint second,Checkpoint third) {
		super();
		this.distanceToFirst = distanceFromLocation(source, first);
		this.distanceToSecond = distanceFromLocation(source, second);
		// Measured between the second and third checkpoints, not from the first.
		this.distanceFirstToSecond = distanceBetweenPoints(second, third);
		this.firstPoint = pointInfo(first);
		this.secondPoint = pointInfo(second);
		this.thirdPoint = pointInfo(third);
	}

	private double distanceFromLocation(Location source, Checkpoint destination) {
		// The null check covers only the checkpoint; source is passed straight to GeoUtils.
		return (destination != null) ? GeoUtils.distanceMetersTo(source, destination.getCoordinates()) : Double.MAX_VALUE;
	}
	
	private double distanceBetweenPoints(Checkpoint source, Checkpoint destination) {

		return (source != null  && destination != null) ? GeoUtils.distanceMetersCoords(source.getCoordinates(), destination.getCoordinates()) : Double.MAX_VALUE;
	}

	private NaviInfo pointInfo(Checkpoint destination) {
		// Null info here lets callers tell a missing checkpoint apart from one that is present.
		return (destination != null) ? destination.getNaviInfo() : null;
	}

}
