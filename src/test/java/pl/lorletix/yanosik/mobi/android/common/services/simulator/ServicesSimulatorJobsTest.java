/*
 * Robolectric tests for the GPS simulator. The first picks a recorded track from the server list
 * in SimulatorTrackActivity, checks that a server's error answer is not saved, downloads and saves
 * the real track, and launches SimulatorService so that replayed positions reach
 * LocationServiceControl as FAKE_GPS fixes. The second checks FakeGpsSimulator's replay order,
 * timing, speed conversion and looping. The backend device with three recorded samples is added
 * once for the class.
 */
package pl.lorletix.yanosik.mobi.android.common.services.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.HttpNetworkService;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapService;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import server.Backend;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesSimulatorJobsTest {

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		// A drive recorded by a fleet car: lat, lon, time, speed (km/h), course.
		Backend.Device car = ServicesRig.server().backend().addDevice("Marszałkowska");
		// From the first sample to the third, latitude rises by 0.0018 degrees, about 0.2 km,
		// which is the distance the track list must show.
		car.samples.add(new double[] {52.2297, 21.0122, 1700000000000.0, 36, 0});
		car.samples.add(new double[] {52.2306, 21.0122, 1700000001000.0, 36, 0});
		car.samples.add(new double[] {52.2315, 21.0123, 1700000002000.0, 54, 5});
	}

	@Test
	public void aTrackChosenFromTheServerIsReplayedAsThePosition() throws Exception {
		ServicesRig.initializeApp();
		ServicesRig.bindable(ServicesRig.started(LocationService.class));
		ServicesRig.bindable(Robolectric.buildService(HttpNetworkService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(MinimapService.class).create().get());
		SimulatorTrackActivity screen = Robolectric.buildActivity(SimulatorTrackActivity.class).setup().get();
		ListView tracks = screen.findViewById(ViewIds.simulator_trackList);
		// The track list is filled asynchronously, so the test polls until the adapter has items.
		ServicesRig.await(() -> tracks.getAdapter() != null && tracks.getAdapter().getCount() > 0);
		int row = 0;
		// The row is found by name, since its position depends on whatever other tracks the server
		// lists.
		while (!"Marszałkowska".equals(((SimulatorTrack) tracks.getAdapter().getItem(row)).getName())) {
			row++;
		}
		View drawn = tracks.getAdapter().getView(row, null, tracks);
		assertEquals("Marszałkowska", ((TextView) drawn.findViewById(ViewIds.simulator_trackName)).getText().toString());
		assertEquals("0.2 km", ((TextView) drawn.findViewById(ViewIds.simulator_trackDistance)).getText().toString());
		// a server that does not know the track answers with its error text, which is not kept
		ReplacementServer other = new ReplacementServer();
		System.setProperty("flotis.server", "127.0.0.1:" + other.start(0));
		tracks.performItemClick(drawn, row, row);
		// trackJson is set even for the error answer.
		ServicesRig.await(() -> screen.trackJson != null);
		other.stop();
		ServicesRig.server();
		// The saved file must be missing after the error answer, so a failed download is not
		// stored under the track's name.
		File saved = new File(StorageUtils.getAppStoragePath(), "tracks/" + screen.trackName + ".json");
		assertFalse(saved.exists());
		// so the next click downloads it again
		tracks.performItemClick(drawn, row, row);
		// The distance label is filled as soon as the row is clicked.
		assertEquals("0.2 km", ((TextView) screen.findViewById(ViewIds.simulator_distance)).getText().toString());
		// A body starting with "[" is the track's JSON array, and only then is the file written.
		ServicesRig.await(() -> screen.trackJson.startsWith("["));
		assertTrue(saved.exists());
		// Launching the simulator must close the track screen.
		screen.findViewById(ViewIds.simulator_launchBtn).performClick();
		assertTrue(screen.isFinishing());

		ServicesRig.started(SimulatorService.class);
		// Waits until the newest location comes from the FAKE_GPS provider, that is, from the
		// replay.
		ServicesRig.await(() -> LocationServiceControl.lastLocation != null
				&& "FAKE_GPS".equals(LocationServiceControl.lastLocation.getProvider()));
		Location first = LocationServiceControl.lastLocation;
		assertEquals(52.2297, first.getLatitude(), 1e-9);
		// 36 km/h divided by 3.6 is 10 m/s.
		assertEquals(10f, first.getSpeed(), 1e-4); // 36 km/h
		SimulatorControl.stop();
	}

	@Test
	public void aReplayLoopsOneSecondApartInMetresPerSecond() {
		// The simulator is built with a null argument and used only through its route methods.
		FakeGpsRoute route = new FakeGpsSimulator(null);
		route.addLocation(52.0, 21.0, 72, 90);
		// The point with speed -5 is not kept, so two points remain.
		route.addLocation(52.1, 21.1, -5, 90); // a point without a speed is left out
		route.addLocation(52.2, 21.2, 36, 180);
		// Replay times count up from this start time in 1000 ms steps: the second location gets
		// 2000 and the looped-back first gets 3000.
		route.startTime = 1000;
		assertEquals(2, route.getLocationCount());
		// 72 km/h divided by 3.6 is 20 m/s.
		assertEquals(20f, route.nextLocation().getSpeed(), 1e-4);
		Location second = route.nextLocation();
		assertEquals(52.2, second.getLatitude(), 1e-9);
		assertEquals(2000, second.getTime());
		// After the last point the replay wraps to the first point while its time keeps
		// increasing.
		Location again = route.nextLocation();
		assertEquals(52.0, again.getLatitude(), 1e-9);
		assertEquals(3000, again.getTime());
	}
}
