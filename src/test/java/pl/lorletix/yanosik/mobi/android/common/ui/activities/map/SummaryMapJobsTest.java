/*
 * Robolectric tests of SummaryMapActivity over a route that NaviTestRig's server serves to 50.025,
 * 19.900. The first test waits for the navigating state, opens the summary as a non-root activity,
 * and checks the rounded length and time and the number of checkpoints. It then follows the guides
 * button into GuidesListActivity and finally feeds a GPS fix, after which it expects the summary
 * to finish with code -7. The second test routes with no searched address and checks that Edit
 * starts nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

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
import org.robolectric.android.controller.ActivityController;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GuidesListActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapService;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SummaryMapJobsTest {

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
	public void theSummaryShowsTheServedRouteAndItsGuidesAndClosesOnceDriving() throws Exception {
		// The recorder is taken before the route starts, so the NAVIGATING code is not missed.
		List<Integer> states = NaviTestRig.states();
		NaviTestRig.bind(NaviTestRig.navigateTo(50.025, 19.900));
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode()));
		NaviTestRig.bind(GeocodeService.class);
		NaviTestRig.bind(MinimapService.class);
		// opened from the address search: not the task's root, so no startup checks run here
		ActivityController<SummaryMapActivity> opened = Robolectric.buildActivity(SummaryMapActivity.class);
		// Set on the controller's activity before setup, so it already holds when the lifecycle
		// callbacks run.
		Shadows.shadowOf(opened.get()).setIsTaskRoot(false);
		SummaryMapActivity summary = opened.setup().get();
		// Idling lets route data posted to the main looper reach the views before their texts are
		// read.
		NaviTestRig.idle();
		List<String> shown = NaviTestRig.texts(summary.getWindow().getDecorView());
		// the whole route: 2.78 km, 167 s
		assertTrue(shown.toString(), shown.contains("3 Km") && shown.contains("3 min"));
		assertEquals(29, summary.checkpoints.size());

		NaviTestRig.withText(summary.getWindow().getDecorView(), summary.getString(StringResources.guides_list)).performClick();
		Intent guides = Shadows.shadowOf(summary).getNextStartedActivity();
		assertEquals(GuidesListActivity.class.getName(), guides.getComponent().getClassName());
		GuidesListActivity list = Robolectric.buildActivity(GuidesListActivity.class, guides).setup().get();
		ListView rows = list.findViewById(ViewIds.guides_list);
		// Three guide rows. Row 1 shows its distance first and then its texts.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals(Arrays.asList("1.0 km", "Guide straight Guide on Straight on"),
				NaviTestRig.texts(rows.getAdapter().getView(1, null, rows)));

		// After this fix the summary is expected to close itself with result code -7.
		NaviTestRig.fix(50.001, 19.900, 5, 0);
		assertTrue(summary.isFinishing());
		assertEquals(-7, Shadows.shadowOf(summary).getResultCode());
	}

	/** With no address searched yet (a route to a tapped point), Edit opens nothing. */
	@Test
	public void editWithNoSearchedAddressOpensNothing() {
		NaviTestRig.bind(NaviTestRig.navigateTo(50.025, 19.900));
		NaviTestRig.bind(GeocodeService.class);
		NaviTestRig.bind(MinimapService.class);
		ActivityController<SummaryMapActivity> opened = Robolectric.buildActivity(SummaryMapActivity.class);
		Shadows.shadowOf(opened.get()).setIsTaskRoot(false);
		SummaryMapActivity summary = opened.setup().get();
		NaviTestRig.idle();
		// Edit is found by its literal text.
		NaviTestRig.withText(summary.getWindow().getDecorView(), "Edit").performClick();
		assertNull(Shadows.shadowOf(summary).getNextStartedActivity());
	}
}
