/*
 * Checks that a destination handed to the main activity as LATITUDE and LONGITUDE extras is held
 * back until the startup checks finish, and is then passed to the navigation service once. The
 * class hooks register the NAVI9 account on the rig's server and shut the rig down, and each test
 * starts from a fresh simulated process. The test activates the app through the account service
 * and binds the services the main screen needs. It then answers the screen the startup asked for
 * with a success result and inspects the navigation intent and the activities that were started.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountService;

@RunWith(RobolectricTestRunner.class)
public class NavigationLaunchJobsTest {

	/**
	 * Runs once for the class, so the NAVI9 account is on the server before any test activates
	 * with that code.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		NaviTestRig.server().addAccount("NAVI9", "Navi Fleet");
	}

	@AfterClass
	public static void leave() {
		NaviTestRig.leave();
	}

	/**
	 * Resets process state before each test, so activation and preferences from one test do not
	 * carry into the next.
	 */
	@Before
	public void freshProcess() {
		NaviTestRig.freshProcess();
	}

	/** A caller hands the main screen a destination; once the startup checks pass it opens the map and navigates. */
	@Test
	public void aDestinationHandedToTheMainScreenOpensTheMapAndStartsNavigation() throws Exception {
		// External storage is reported mounted before the activity is created, so startup sees it
		// as available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent launch = new Intent(RuntimeEnvironment.getApplication(), FlotisActivity.class)
				.putExtra("LATITUDE", 52.2297).putExtra("LONGITUDE", 21.0122);
		ActivityController<FlotisActivity> main = Robolectric.buildActivity(FlotisActivity.class, launch).setup();
		// The first activity the main screen starts is the check it waits on; its intent is kept
		// so the test can answer it later through receiveResult.
		Intent asked = Shadows.shadowOf(main.get()).getNextStartedActivity();
		// Navigation must not start while that check is still pending.
		assertNull(NaviTestRig.started(NaviService.class));

		NaviTestRig.bind(NetworkService.class);
		NaviTestRig.bind(AccountService.class).updateActivationCode("NAVI9");
		// Activation finishes asynchronously; await blocks until the shared activation state
		// reports it.
		NaviTestRig.await(() -> ActivationState.getInstance().isActivated());
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, true);
		PreferenceStore.putBoolean(PreferenceKey.APP_DRIVE_DETECT, true);
		NaviTestRig.bind(LocationService.class);
		NaviTestRig.bind(PoiAnalyzerService.class);
		NaviTestRig.bind(CarParkDetectionService.class);
		// Drains pending main-looper work so the bound services settle before the result arrives.
		NaviTestRig.idle();
		// Pausing before receiveResult and resuming after it mimics the activity coming back to
		// the foreground with the check's answer.
		main.pause();
		Shadows.shadowOf(main.get()).receiveResult(asked, Activity.RESULT_OK, null);
		main.resume();

		Intent navi = NaviTestRig.started(NaviService.class);
		// The navigation intent must carry nav_ac 1 and the handed coordinates, compared to within
		// 1e-6.
		assertEquals(1, navi.getIntExtra("nav_ac", 0));
		assertEquals(52.2297, navi.getDoubleExtra("lat", 0), 1e-6);
		assertEquals(21.0122, navi.getDoubleExtra("lon", 0), 1e-6);
		List<String> opened = new ArrayList<>();
		// Drains every queued start; the map screen must be among them, whatever else startup
		// opened on the way.
		for (Intent next; (next = Shadows.shadowOf(main.get()).getNextStartedActivity()) != null;) {
			opened.add(next.getComponent().getClassName());
		}
		assertTrue(opened.toString(), opened.contains(FlotisMapActivity.class.getName()));

		// A second pause and resume must not start navigation again, so the destination is used
		// only once.
		main.pause().resume();
		assertNull(NaviTestRig.started(NaviService.class));
	}
}
