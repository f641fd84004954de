/*
 * Robolectric tests that drive CarParkDetectionService through ServicesRig, with a backend seeded
 * once for the class with one Warsaw paid zone, a fresh app and a bindable LocationService before
 * each test, and every service stopped after it. One test follows the CAR_PARKING local broadcasts
 * that GPS fixes raise when entering and leaving the zone. The other two check that a cached
 * parkingi.json is used when the server's port refuses connections, and that a truncated response
 * leaves the previously downloaded zones in the cache. Tests that redirect the server change the
 * flotis.server system property and put the saved value back in finally.
 */
package pl.lorletix.yanosik.mobi.android.common.services.carparking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;

@RunWith(RobolectricTestRunner.class)
public class ServicesCarParkJobsTest {

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		// Seeded once for all tests; the first test expects this zone as the first city, first
		// zone and first price, "3.00".
		ServicesRig.server().backend().addParkingZone("Warszawa", "A", "Strefa A", "3.00");
	}

	@Before
	public void start() {
		ServicesRig.initializeApp();
		ServicesRig.bindable(ServicesRig.started(LocationService.class));
	}

	@Test
	public void enteringAPaidZoneInWarsawTellsItsCityZoneAndColour() {
		// The list is taken before the service starts; the test reads its last element after each
		// fix, so it holds the broadcasts sent from here on, newest last.
		List<Intent> sent = ServicesRig.localBroadcasts("pl.lorletix.yanosik.mobi.android.action.CAR_PARKING");
		CarParkDetectionService service = ServicesRig.started(CarParkDetectionService.class);
		// The country is downloaded asynchronously, so the test polls until the service has one.
		ServicesRig.await(() -> service.getCountry() != null);
		assertEquals("Warszawa", service.getCountry().getCities().get(0).getCity());
		assertEquals("3.00", service.getCountry().getCities().get(0).getZones().get(0).getPrices().get(0).getPriceValue());

		// A fix inside zone A must make the newest broadcast carry in-zone true, city Warszawa,
		// zone id A and the red parking drawable as its colour.
		ServicesRig.gpsFix(52.2310, 21.0130, 8); // Śródmieście
		Intent in = sent.get(sent.size() - 1);
		assertTrue(in.getBooleanExtra("x-in-zone", false));
		assertEquals("Warszawa", in.getStringExtra("x-city"));
		assertEquals("A", in.getStringExtra("x-zone"));
		assertEquals(DrawableIds.ic_local_parking_red, in.getIntExtra("x-zone-color", 0));

		ServicesRig.gpsFix(52.29, 21.10, 8);
		// The default of true makes the check fail unless the extra is present and false, so this
		// point outside the zone must report leaving it.
		assertFalse(sent.get(sent.size() - 1).getBooleanExtra("x-in-zone", true));
	}

	@Test
	public void withTheServerDownTheLastDownloadedZonesAreUsed() throws Exception {
		String setting = System.getProperty("flotis.server");
		CarParkDetectionService service;
		// Port 0 picks a free port; once the socket is closed, connections to that address are
		// refused, so the download fails.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("flotis.server", "127.0.0.1:" + closed.getLocalPort());
			closed.close();
			// This instance is never started; it only supplies the storage path under which the
			// cached zone file is written.
			CarParkDetectionService cache = new CarParkDetectionService();
			File file = new File(cache.getStoragePath(null) + pl.lorletix.yanosik.mobi.android.common.config.AppRegistry
					.getUrlBuilder().getParkingPath("parkingi.json"));
			file.getParentFile().mkdirs();
			try (FileWriter out = new FileWriter(file)) {
				// The cached city, Kraków, differs from the server's Warszawa, so the assertion
				// after the try proves that the file, not the server, supplied the country.
				out.write("{\"cities\":[{\"city\":\"Kraków\",\"zones\":[{\"id\":\"A\",\"name\":\"Strefa A\"}]}]}");
			}
			service = ServicesRig.started(CarParkDetectionService.class);
			ServicesRig.await(() -> service.getCountry() != null);
		} finally {
			System.setProperty("flotis.server", setting);
		}
		assertEquals("Kraków", service.getCountry().getCities().get(0).getCity());
	}

	@Test
	public void aDownloadCutShortLeavesTheLastGoodZonesCached() throws Exception {
		// A first, successful download stores the Warszawa zones in the cache before the broken
		// server is tried.
		CarParkDetectionService good = ServicesRig.started(CarParkDetectionService.class);
		ServicesRig.await(() -> good.getCountry() != null);
		String setting = System.getProperty("flotis.server");
		CarParkDetectionService service;
		try (ServerSocket cut = new ServerSocket(0)) {
			// a server whose answer breaks off in the middle of the zones
			new Thread(() -> {
				try (Socket client = cut.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
					// Reads and discards the request headers up to the blank line that ends them,
					// then answers.
					while (!request.readLine().isEmpty()) {
					}
					String body = "{\"cities\":[{\"city\":\"Warsz";
					// Content-Length equals the truncated body's length, so the HTTP exchange
					// completes normally and only the JSON is cut off.
					client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
							+ body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
				} catch (IOException ignored) {
				}
			}).start();
			System.setProperty("flotis.server", "127.0.0.1:" + cut.getLocalPort());
			service = ServicesRig.started(CarParkDetectionService.class);
			ServicesRig.await(() -> service.getCountry() != null);
		} finally {
			System.setProperty("flotis.server", setting);
		}
		// loadCachedCountry must still return the Warszawa data from the first download, so the
		// cut-off body did not replace the cache.
		assertNotNull(service.loadCachedCountry());
		assertEquals("Warszawa", service.loadCachedCountry().getCities().get(0).getCity());
	}
}
