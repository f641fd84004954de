/*
 * Exercises service stops along a route, both through the app and in isolation. A shared fake
 * backend is seeded once with three stops, and each test starts from a fresh process. The first
 * test reports a speed camera, starts navigation and builds the map activity, then follows the
 * bubble tap into the stop list. The second opens the list without a route. The third feeds fixes
 * straight into a RoutePoiAnalyzer whose listener records each bubble update as text, and it
 * relies on the static RouteService.nodeIds, which it resets first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.RoutePoiProto;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.RoutePoisActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import server.Backend;

/** Service stops on the route: the map's bubble while navigating, the stop list, and the bubble's rules. */
@RunWith(RobolectricTestRunner.class)
public class RouteStopsJobsTest {

	/**
	 * Set once in startServer, so the stops added there are seen by every test in the class.
	 */
	static Backend backend;

	@BeforeClass
	public static void startServer() throws Exception {
		backend = NaviTestRig.server();
		// on the way north from 50.000, 19.900 to 50.030: a restaurant with a promotion, a petrol
		// station; a third stop lies 2 km off the line
		backend.addStop("Bar Lipa", Backend.RESTAURANT, 50.012, 19.9002, 15);
		// The last argument is the promotion percentage; with zero, the petrol station's list row
		// shows no promotion text.
		backend.addStop("Stacja Sosna", Backend.PETROL_STATION, 50.024, 19.8998, 0);
		// It is a restaurant with a promotion, yet it is absent from the list asserted below, so
		// only its distance from the line keeps it out.
		backend.addStop("Zajazd Daleki", Backend.RESTAURANT, 50.015, 19.930, 20);
	}

	@AfterClass
	public static void leave() {
		NaviTestRig.leave();
	}

	@Before
	public void freshProcess() {
		NaviTestRig.freshProcess();
	}

	/** While navigating, the map's bubble shows the next stop; tapping it lists the route's stops. */
	@Test
	public void duringNavigationTheBubbleShowsTheNextStopAndItsTapListsTheRouteStops() throws Exception {
		// a speed camera reported on the way (its type code is the petrol station's) is no service stop
		NaviTestRig.activate();
		// Bound before the notification so that the report's intent can be handed to this instance
		// by hand.
		NetworkService network = NaviTestRig.bind(NetworkService.class);
		PoiNotifier.showNotification(null, new GpsPosition(at(50.006)), PoiType.SPEED_CAMERA);
		// Robolectric only records started-service intents, so the report is taken from that queue
		// and delivered through onStartCommand.
		Intent report = NaviTestRig.started(NetworkService.class);
		while (!report.hasExtra("request")) { // the application start's earlier commands
			report = NaviTestRig.started(NetworkService.class);
		}
		network.onStartCommand(report, 0, 1);
		// The camera exists on the server before navigation starts; the list below lacks it, which
		// shows it is not taken as a stop.
		NaviTestRig.await(() -> backend.pois().size() == 1);

		// The state list is taken before navigateTo so that the switch to NAVIGATING is caught
		// even if it happens during that call.
		List<Integer> states = NaviTestRig.states();
		NaviService navi = NaviTestRig.navigateTo(50.030, 19.900);
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false); // the first start's prompt was answered
		NaviTestRig.bind(navi);
		NaviTestRig.bind(MapService.class);
		NaviTestRig.bind(CarParkDetectionService.class);
		FlotisMapActivity map = Robolectric.buildActivity(FlotisMapActivity.class).setup().get();

		// the first stop ahead, 1.3 km on: its promotion, and on the next fix its distance
		TextView distance = (TextView) map.findViewById(ViewIds.bubble_text), promo = (TextView) map.findViewById(ViewIds.bubble_discount_text);
		assertEquals(View.VISIBLE, map.findViewById(ViewIds.view_bubble).getVisibility());
		assertEquals(Arrays.asList(View.GONE, View.VISIBLE, "15%"), Arrays.asList(distance.getVisibility(), promo.getVisibility(), promo.getText().toString()));
		NaviTestRig.fix(50.001, 19.900, 10, 0);
		// The fix at 50.001 leaves 0.011 degrees, about 1.2 km, to the restaurant, which reads "1
		// km"; once a distance is shown, the promotion is hidden.
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE, "1 km"), Arrays.asList(distance.getVisibility(), promo.getVisibility(), distance.getText().toString()));

		map.findViewById(ViewIds.view_bubble).performClick();
		// The tap's intent is recorded rather than launched, and the list is built from that same
		// intent so that it receives the intent's extras.
		Intent opened = Shadows.shadowOf(map).getNextStartedActivity();
		assertEquals(RoutePoisActivity.class.getName(), opened.getComponent().getClassName());
		RoutePoisActivity list = Robolectric.buildActivity(RoutePoisActivity.class, opened).setup().get();
		ListView rows = (ListView) list.findViewById(ViewIds.poiList_listView);
		// start, a running-total distance row before each stop more than 1 km on, the stops, the end
		List<String> listed = new ArrayList<>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			for (int id : new int[] {ViewIds.routePoi_city, ViewIds.routePoi_distance, ViewIds.routePoi_name, ViewIds.restaurant_discount}) {
				TextView text = (TextView) row.findViewById(id);
				// Only texts that are visible and non-empty count, which drops the unused views of
				// each row kind.
				if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
					listed.add(text.getText().toString());
				}
			}
		}
		// Totals run from the start at 50.000: 1.3 km to the restaurant reads "1 km", while 2.7 km
		// to the petrol station and 3.3 km to the end both read "3 km".
		assertEquals(Arrays.asList(list.getString(StringResources.route_user_start), "1 km", "Bar Lipa", "15%", "3 km",
				"Stacja Sosna", "3 km", list.getString(StringResources.route_user_stop)), listed);
	}

	@Test
	public void withoutNavigationTheStopListStaysEmpty() {
		NaviTestRig.bind(LocationService.class);
		NaviTestRig.bind(NetworkService.class);
		NaviTestRig.bind(PoiAnalyzerService.class);
		// Every service the list uses is bound, but no route exists, so even the start and end
		// rows are missing.
		NaviTestRig.bind(NaviService.class);
		RoutePoisActivity list = Robolectric.buildActivity(RoutePoisActivity.class).setup().get();
		assertEquals(0, ((ListView) list.findViewById(ViewIds.poiList_listView)).getAdapter().getCount());
	}

	final List<String> shown = new ArrayList<>();
	/**
	 * JUnit creates a new instance for each test, so both start empty; the listener ignores the
	 * map and list flags and records the type, the distance text and the promotion.
	 */
	final RoutePoiAnalyzer analyzer = new RoutePoiAnalyzer((type, distance, onMap, onList, promo) -> shown.add(type + " " + distance + " " + promo));

	/**
	 * Builds a stop on meridian 19.9 with an empty name, the given type code, nearest checkpoint
	 * id and promotion.
	 */
	static RoutePoi stop(int id, int type, double lat, int checkpoint, int promo) {
		return new RoutePoi(RoutePoiProto.newBuilder().setPoiId(id).setPoiType(type).setName("")
				.setPosition(CoordinatesProto.newBuilder().setLatitude(lat).setLongitude(19.9).build())
				.setNearestCheckpointId(checkpoint).setRestaurantDiscount(promo).build());
	}

	static Location at(double lat) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(19.9);
		// Bearing 0 points north, so stops at a higher latitude lie ahead of the fix.
		location.setBearing(0);
		return location;
	}

	@Test
	public void theFirstStopNotPassedIsShownWithItsRoundedDistanceAndNoneLeftShowsEmpty() {
		// The list of passed checkpoints is static, so it is replaced with an empty one before the
		// first fix.
		RouteService.nodeIds = new ArrayList<>();
		// a speed camera (type 3) is no service stop; a restaurant 2.3 km ahead, a petrol station 650 m further
		analyzer.setRoutePois(Arrays.asList(stop(1, 3, 50.01, 1001, 0), stop(2, 2, 50.0207, 1002, 15), stop(3, 1, 50.0265, 1003, 0)));

		analyzer.analyze(at(50.000));
		analyzer.analyze(at(50.0197)); // 110 m before the restaurant: still ahead
		analyzer.analyze(at(50.0217)); // 110 m past it: behind, so passed
		// The first fix past the restaurant still reports it; only the next fix moves on, so each
		// removal shows one analyze call late.
		analyzer.analyze(at(50.0217));
		RouteService.nodeIds.add(1003); // the petrol station's checkpoint is passed
		// In the same way, the petrol station is reported once more after its checkpoint is marked
		// as passed, and the call after that gives EMPTY.
		analyzer.analyze(at(50.0217));
		analyzer.analyze(at(50.0217));

		// Worked values: 2.3 km reads "2 km", 110 m reads "100 m", and the roughly 530 m to the
		// petrol station reads "500 m". EMPTY carries an empty distance, hence the two spaces, and
		// promotion 0.
		assertEquals(Arrays.asList("RESTAURANT 2 km 15", "RESTAURANT 100 m 15", "RESTAURANT 100 m 15", "PETROL_STATION 500 m 0",
				"PETROL_STATION 500 m 0", "EMPTY  0"), shown);
	}
}
