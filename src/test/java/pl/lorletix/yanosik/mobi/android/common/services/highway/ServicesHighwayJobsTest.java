/*
 * Drives HighwayDetectionService with GPS fixes and checks the highway broadcasts it sends. Each
 * test registers for those broadcasts first, then initializes the app, makes LocationService
 * bindable and starts the detector. The detector's entry and jam timers read the wall clock, so
 * backDate moves their private fields back by reflection instead of sleeping. header opens
 * HighwayInfoActivity with an event's extras and returns the title it shows, which ties the
 * broadcast to the text the user sees.
 */
package pl.lorletix.yanosik.mobi.android.common.services.highway;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.highway.polygons.A1AmberOne;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.HighwayInfoActivity;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ServicesHighwayJobsTest {

	HighwayDetectionService service;
	List<Intent> sent;

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		ServicesRig.server();
	}

	@Before
	public void drive() {
		// Registered before the service starts so the very first event, highway_off, lands at
		// index 0.
		sent = ServicesRig.localBroadcasts("pl.lorletix.yanosik.mobi.android.HIGHWAY_ACTION");
		ServicesRig.initializeApp();
		ServicesRig.bindable(ServicesRig.started(LocationService.class));
		service = ServicesRig.started(HighwayDetectionService.class);
	}

	/** The detector's timers run on the wall clock: move one of them back. */
	void backDate(String timer, long ms) throws Exception {
		Field field = HighwayDetectionService.class.getDeclaredField(timer);
		field.setAccessible(true);
		field.setLong(service, field.getLong(service) - ms);
	}

	/** The info screen, opened with the event's extras as the main screen's receiver opens it. */
	static String header(Intent event) {
		HighwayInfoActivity screen = Robolectric.buildActivity(HighwayInfoActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HighwayInfoActivity.class).putExtras(event)).setup().get();
		return ((TextView) screen.findViewById(ViewIds.highway_header)).getText().toString();
	}

	@Test
	public void drivingOntoTheA1AtSpeedOpensItsWelcomeScreen() throws Exception {
		// Near the A1 at speed 30; the first event the detector sends is highway_off.
		ServicesRig.gpsFix(54.08, 18.685, 30);
		assertEquals("highway_off", sent.get(0).getStringExtra("type"));
		// 15001 ms moves the entry time just over fifteen seconds into the past, so the next fix
		// completes the entry.
		backDate("highwayEntryTime", 15001);
		ServicesRig.gpsFix(54.07, 18.688, 30);
		Intent in = sent.get(sent.size() - 1);
		assertEquals("highway_in", in.getStringExtra("type"));
		assertEquals("A1AmberOne", in.getStringExtra("name"));
		assertEquals("Witamy na AmberOne autostradzie A1!", header(in));
	}

	@Test
	public void slowDrivingInsideIsAJamAtTheNearestKmAndLeavingTheAreaEndsTheRide() throws Exception {
		// before marks where the entry event will appear, since fixes before it may also send
		// events.
		ServicesRig.gpsFix(53.15, 18.595, 3); // on the A1 near Toruń, too slow to count as entering
		int before = sent.size();
		// The first fast fix starts the entry timer; after backdating, the same fix again confirms
		// the entry.
		ServicesRig.gpsFix(53.15, 18.595, 30);
		backDate("highwayEntryTime", 15001);
		ServicesRig.gpsFix(53.15, 18.595, 30);
		assertEquals("highway_in", sent.get(before).getStringExtra("type"));
		// A slow fix starts the jam timer; after it is moved back 7001 ms, the next slow fix
		// reports the jam.
		ServicesRig.gpsFix(53.15, 18.595, 3);
		backDate("jamStartTime", 7001);
		ServicesRig.gpsFix(53.15, 18.595, 3);
		Intent jam = sent.get(sent.size() - 1);
		assertEquals("highway_jam", jam.getStringExtra("type"));
		int km = jam.getIntExtra("pikietaz", -1);
		// Compared with the polygon's own kilometre for the same point, so the test follows the
		// polygon data rather than a fixed number.
		assertEquals(new A1AmberOne().getKM(new Coordinates(53.15, 18.595)), km);
		assertEquals("Jesteś na " + km + " kilometrze", header(jam));

		// Central Warsaw lies outside the A1 area, so the ride ends with highway_out.
		ServicesRig.gpsFix(52.2297, 21.0122, 30);
		assertEquals("highway_out", sent.get(sent.size() - 1).getStringExtra("type"));
	}
}
