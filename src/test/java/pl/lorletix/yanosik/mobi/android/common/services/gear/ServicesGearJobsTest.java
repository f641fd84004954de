/*
 * Robolectric test for GearProviderService. It binds the service with LocationService and
 * PoiAnalyzerService made bindable, sends a navigation state to it and expects a NAVI_STATUS
 * message to the watch. It then checks that an EXIT message from the watch closes the app only
 * when broadcast with the GEAR_MESSAGE permission, and that destroying the service sends APP_EXIT.
 * watch() rebuilds the list of messages sent to the watch from the shadow application's record of
 * broadcasts each time it is called.
 */
package pl.lorletix.yanosik.mobi.android.common.services.gear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import pl.lorletix.yanosik.mobi.android.common.services.ServicesRig;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;

@RunWith(RobolectricTestRunner.class)
public class ServicesGearJobsTest {

	@After
	public void stop() {
		ServicesRig.stopAll();
	}

	@BeforeClass
	public static void server() throws Exception {
		ServicesRig.server();
	}

	/** What the watch received, oldest first. */
	static List<JSONObject> watch() {
		// Takes every broadcast the application has sent, keeps those with the GEAR_MESSAGE_SEND
		// action and parses each one's data extra; a malformed payload fails the test with an
		// AssertionError.
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "pl.yanosik.mobi.android.common.services.gear.GEAR_MESSAGE_SEND".equals(i.getAction()))
				.map(i -> {
					try {
						return new JSONObject(i.getStringExtra("data"));
					} catch (org.json.JSONException e) {
						throw new AssertionError(e);
					}
				}).collect(Collectors.toList());
	}

	@Test
	public void aWatchBindsFollowsNavigationAndClosesTheApp() throws Exception {
		ServicesRig.bindable(Robolectric.buildService(LocationService.class).create().get());
		ServicesRig.bindable(Robolectric.buildService(PoiAnalyzerService.class).create().get());
		ServiceController<GearProviderService> gear = Robolectric.buildService(GearProviderService.class).create().bind();
		// Creating and binding the gear service must have connected it to the PoiAnalyzerService
		// made bindable above.
		assertTrue(gear.get().poiService != null);

		// Passes an nav_st intent with nav_s_ex set to 2 to the support-library call; the watch's
		// newest message must then be a NAVI_STATUS reporting NAVIGATING.
		android.support.v4.a.e.a(RuntimeEnvironment.getApplication()).a(new Intent("nav_st").putExtra("nav_s_ex", 2));
		// Runs the work queued on the main looper, so the receiver has handled the intent before
		// the watch messages are read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		JSONObject status = watch().get(watch().size() - 1);
		assertEquals("NAVI_STATUS", status.getString("message_type"));
		assertEquals("NAVIGATING", status.getString("navi_status"));

		// The CLOSE_APP listener is registered before any EXIT is sent, so the emptiness check
		// below is meaningful.
		List<Intent> closing = ServicesRig.localBroadcasts("CLOSE_APP");
		Intent exit = new Intent("pl.yanosik.mobi.android.common.services.gear.GEAR_MESSAGE_RECEIVE")
				.putExtra("data", "{\"message_type\":\"EXIT\"}");
		// Another app without the signature permission cannot close the app.
		RuntimeEnvironment.getApplication().sendBroadcast(exit);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(closing.isEmpty());
		// The same intent sent with the permission must produce exactly one CLOSE_APP broadcast.
		RuntimeEnvironment.getApplication().sendBroadcast(exit, "pl.lorletix.yanosik.mobi.android.permission.GEAR_MESSAGE");
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, closing.size());

		// Unbinding and destroying the service is what must make APP_EXIT the newest watch
		// message.
		gear.unbind().destroy();
		assertEquals("APP_EXIT", watch().get(watch().size() - 1).getString("message_type"));
	}
}
