/*
 * Robolectric tests of navigation driven through NaviTestRig, with the server started once for the
 * class, a fresh process state before each test and leave after all of them. They follow the
 * NaviState codes through route calculation and read NaviNotifier.naviInfo as fixes move north
 * towards the target. The cases covered are guidance distances and arrival, a new route after
 * leaving the road, a route update that cannot reach the server ending in a RECALCULATE event, and
 * the screen wake lock being released after speech.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviEventType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfoType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteStatus;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisServerConfig;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

@RunWith(RobolectricTestRunner.class)
public class NaviJobsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		NaviTestRig.server();
	}

	@AfterClass
	public static void leave() {
		NaviTestRig.leave();
	}

	@Before
	public void freshProcess() {
		NaviTestRig.freshProcess();
	}

	@Test
	public void aRouteIsCalculatedFromTheFixAndGuidanceFollowsThePositionToTheEnd() throws Exception {
		// Collects the NaviState codes reported from this point on, in order.
		List<Integer> states = NaviTestRig.states();
		NaviTestRig.navigateTo(50.030, 19.900);
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		// The exact order is two WAITING states followed by NAVIGATING.
		assertEquals(Arrays.asList(NaviState.WAITING.getCode(), NaviState.WAITING.getCode(), NaviState.NAVIGATING.getCode()), states);

		// The target at 50.030 is 0.020 degrees of latitude north of this fix; at about 111 km per
		// degree that is about 2.2 km, shown as the guide distance, with 2 minutes to go.
		NaviTestRig.fix(50.010, 19.900, 10, 0);
		assertEquals(NaviInfoType.GUIDE_DISTANCE, NaviNotifier.naviInfo.getType());
		assertEquals("2.2 km", NaviNotifier.naviInfo.getGuideText());
		assertEquals(2, NaviNotifier.naviInfo.getMinutes());
		// 50.030 - 50.0195 = 0.0105 degrees, about 1.17 km, shown rounded as 1.2 km.
		NaviTestRig.fix(50.0195, 19.900, 10, 0);
		assertEquals("1.2 km", NaviNotifier.naviInfo.getGuideText());

		// 50.0298 is about 22 m short of the target, which must count as arriving: END_NAVI with
		// the target-reached message.
		NaviTestRig.fix(50.0298, 19.900, 10, 0);
		assertEquals(NaviEventType.END_NAVI, NaviNotifier.naviInfo.getEventType());
		assertEquals(RuntimeEnvironment.getApplication().getString(StringResources.navi_target_reached), NaviNotifier.naviInfo.getMessage());
	}

	@Test
	public void leavingTheRouteAsksForANewRouteFiveSecondsLater() throws Exception {
		List<Integer> states = NaviTestRig.states();
		NaviTestRig.navigateTo(50.030, 19.900);
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		// Cleared so that only the states caused by leaving the route are seen.
		states.clear();

		// 0.0009 degrees of longitude at latitude 50 is 0.0009 × 111 km × cos 50°, about 64 m off
		// the route.
		NaviTestRig.fix(50.005, 19.9009, 10, 0); // about 65 m east of the route
		assertEquals(RuntimeEnvironment.getApplication().getString(StringResources.navi_out_of_route), NaviNotifier.naviInfo.getMessage());
		// The off-route message shows at once, but no new route is requested yet; the request and
		// its WAITING state come later.
		assertTrue(states.isEmpty());
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		assertEquals(NaviState.WAITING.getCode(), (int) states.get(0));
		// The new route's first checkpoint must be the off-route position, so the route is
		// recalculated from where the car is.
		assertEquals(50.005, RouteService.checkpoints.get(0).getCoordinates().getLatitude(), 1e-3);
	}

	/** An update that can't reach the server (the 15-minute timer's) ends like a failed route: the recalculate prompt shows. */
	@Test
	public void aRouteUpdateThatCannotBeSentOffersToRecalculate() throws Exception {
		List<Integer> states = NaviTestRig.states();
		RouteService route = NaviTestRig.navigateTo(50.100, 19.900).getRouteManager();
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		// A fix near the start, then a wait until the route status is NONE, so no request is in
		// progress when the update is tried.
		NaviTestRig.fix(50.001, 19.900, 10, 0);
		NaviTestRig.await(() -> route.getRouteStatus() == RouteStatus.NONE);
		String live = System.getProperty("flotis.server");
		// The free port is closed when the try ends, so the server address set here refuses
		// connections.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("flotis.server", "127.0.0.1:" + closed.getLocalPort());
		}
		// The server URLs are rebuilt from the changed property so that the update goes to the
		// closed port; finally rebuilds them again with the restored value.
		new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
		try {
			route.onNeedOfUpdate(); // as UpdateTimer runs it
			// Waits until the route leaves the UPDATE status, that is, until the failed update has
			// been handled.
			NaviTestRig.await(() -> route.getRouteStatus() != RouteStatus.UPDATE);
		} finally {
			System.setProperty("flotis.server", live);
			new AppRegistrySetter().setServerUrls(new FlotisServerConfig());
		}
		assertEquals(NaviEventType.RECALCULATE, NaviNotifier.naviInfo.getEventType());
	}

	/** Each announcement lights the screen; once the speech has finished the screen may dim again. */
	@Test
	public void theScreenMayDimAfterTwoAnnouncements() {
		// With the dim preference on, two acquires followed by one release must leave the most
		// recently created wake lock not held.
		PreferenceStore.putBoolean(PreferenceKey.SCREEN_PART_DIM_SHINE_NAVI, true);
		WakeLocks.acquireScreenOnNavi();
		WakeLocks.acquireScreenOnNavi();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		WakeLocks.releaseScreenOnNavi(); // as the end of the speech does
		assertFalse(lock.isHeld());
	}
}
