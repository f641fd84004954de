package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.RoutePoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;

/** Job 14's rules: which service stop on the route the bubble shows while driving. */
@RunWith(RobolectricTestRunner.class)
public class RouteStopsJobsTest {

	final List<String> shown = new ArrayList<>();
	final RoutePoiAnalyzer analyzer = new RoutePoiAnalyzer((type, distance, onMap, onList, promo) -> shown.add(type + " " + distance + " " + promo));

	static RoutePoi stop(int id, int type, double lat, int checkpoint, int promo) {
		return new RoutePoi(RoutePoiProto.newBuilder().setPoiId(id).setPoiType(type).setName("")
				.setPosition(CoordinatesProto.newBuilder().setLatitude(lat).setLongitude(19.9).build())
				.setNearestCheckpointId(checkpoint).setRestaurantDiscount(promo).build());
	}

	static Location at(double lat) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(19.9);
		location.setBearing(0);
		return location;
	}

	@Test
	public void theFirstStopNotPassedIsShownWithItsRoundedDistanceAndNoneLeftShowsEmpty() {
		RouteService.nodeIds = new ArrayList<>();
		// a speed camera (type 3) is no service stop; a restaurant 2.3 km ahead, a petrol station 650 m further
		analyzer.setRoutePois(Arrays.asList(stop(1, 3, 50.01, 1001, 0), stop(2, 2, 50.0207, 1002, 15), stop(3, 1, 50.0265, 1003, 0)));

		analyzer.analyze(at(50.000));
		analyzer.analyze(at(50.0197)); // 110 m before the restaurant: still ahead
		analyzer.analyze(at(50.0217)); // 110 m past it: behind, so passed
		analyzer.analyze(at(50.0217));
		RouteService.nodeIds.add(1003); // the petrol station's checkpoint is passed
		analyzer.analyze(at(50.0217));
		analyzer.analyze(at(50.0217));

		assertEquals(Arrays.asList("RESTAURANT 2 km 15", "RESTAURANT 100 m 15", "RESTAURANT 100 m 15", "PETROL_STATION 500 m 0",
				"PETROL_STATION 500 m 0", "EMPTY  0"), shown);
	}
}
