/*
 * Builds an AheadPoiFilter over a straight east-west route and checks that a camera just beside
 * the road, between the driver and the end of the route, passes. The filter is enabled, made
 * active, and given checkpoints, an empty nearest result and a location before filter is called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.filter;

import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.ProtoCheckpoint;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Poi;

/** Turn-by-turn navigation: only the POIs along the route ahead are announced. */
@RunWith(RobolectricTestRunner.class)
public class AheadPoiFilterRulesTest {

	static Checkpoint checkpoint(int id, double lat, double lon) {
		return new Checkpoint(ProtoCheckpoint.newBuilder().setId(id)
				.setCoordinates(CoordinatesProto.newBuilder().setLatitude(lat).setLongitude(lon).build()).build());
	}

	@Test
	public void aPoiBesideAnEastWestRoadIsOnTheRoute() {
		AheadPoiFilter filter = new AheadPoiFilter();
		filter.setEnabled(true);
		filter.setActive(true);
		// The route runs along latitude 50.0 for 0.03° of longitude, about 2.1 km, and starts at
		// the driver's position.
		filter.setCheckpoints(Arrays.asList(checkpoint(1, 50.0, 19.90), checkpoint(2, 50.0, 19.93)));
		filter.setNearest(new NearestResult());
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(50.0);
		here.setLongitude(19.90);
		filter.setLocation(here);
		Poi camera = new Poi();
		camera.setCoordinates(new Coordinates(50.0003, 19.915)); // 33 m north of the road, 1 km ahead
		assertTrue(filter.filter(camera, false));
	}
}
