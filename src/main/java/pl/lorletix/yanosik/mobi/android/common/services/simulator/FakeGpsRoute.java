/*
 * Holds a looping list of simulated GPS fixes. Subclasses fill the list through addLocation, and
 * nextLocation replays it one fix per call. Each call returns the same reused Location object, so
 * a caller that keeps it sees it change on the next call. Fix times follow the wall clock until
 * startTime is set, then step one second per fix.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public abstract class FakeGpsRoute {

	private List<Location> locations = new ArrayList<Location>();
	private Location fakeLocation = new Location("FAKE_GPS");
	private int index = 0;
	protected long startTime = 0L;
	protected boolean running;
	private long tickCount;

	protected void addLocation(double lat, double lng, int speed, int bearing) {
		Location loc = new Location("FAKE_GPS");
		// While running is set, the bearing is divided by ten with integer division, so 1234
		// becomes 123; otherwise it is kept as given.
		loc.setBearing(running ? bearing / 10 : bearing);
		// speed arrives in km/h, Location expects m/s
		loc.setSpeed(speed / 3.6f);
		loc.setLatitude(lat);
		loc.setLongitude(lng);
		// A point whose speed reads back negative is left out of the route. For example, -1 km/h
		// gives about -0.28 m/s and is dropped.
		if (loc.getSpeed() >= 0) {
			locations.add(loc);
		}
	}

	public Location nextLocation() {
		// An empty route throws here, because index 0 does not exist in an empty list.
		Location loc = locations.get(index);
		fakeLocation.setBearing(loc.getBearing());
		fakeLocation.setSpeed(loc.getSpeed());
		fakeLocation.setLatitude(loc.getLatitude());
		fakeLocation.setLongitude(loc.getLongitude());
		if (startTime == 0L) {
			fakeLocation.setTime(System.currentTimeMillis());
		} else {
			// tickCount starts at 0, so the first fix after startTime is set gets startTime and
			// the third gets startTime + 2000 ms.
			fakeLocation.setTime(startTime
					+ (tickCount * 1000L));
			tickCount++;
		}
		index++;
		// wrap around to the first location at the end of the route
		if (index == locations.size()) {
			index = 0;
		}
		return fakeLocation;
	}

	public int getLocationCount() {
		return locations.size();
	}

	public abstract void start();
}
