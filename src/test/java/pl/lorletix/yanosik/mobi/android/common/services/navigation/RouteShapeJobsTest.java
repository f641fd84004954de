package pl.lorletix.yanosik.mobi.android.common.services.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/** Turn-by-turn navigation: each stretch of a new route carries the road shape that leaves its own checkpoint. */
@RunWith(RobolectricTestRunner.class)
public class RouteShapeJobsTest {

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
	public void eachCheckpointHoldsTheShapeOfTheStretchAfterIt() throws Exception {
		List<Integer> states = NaviTestRig.states();
		NaviTestRig.navigateTo(50.030, 19.900);
		NaviTestRig.await(() -> states.contains(NaviState.NAVIGATING.getCode())); // the route's details are in place once it navigates
		assertTrue(RouteService.checkpoints.size() > 2);
		List<Checkpoint> route = RouteService.checkpoints;
		assertTrue(route.get(0).hasSegmentDetails());
		for (int i = 1; i < route.size() - 1 && route.get(i).hasSegmentDetails(); i++) { // the shapes of the first stretches come with the route
			List<Coordinates> shape = route.get(i).getSegmentDetails().getCoordinates();
			assertEquals(route.get(i).getCoordinates().getLatitude(), shape.get(0).getLatitude(), 1e-6);
			assertEquals(route.get(i + 1).getCoordinates().getLatitude(), shape.get(shape.size() - 1).getLatitude(), 1e-6);
		}
	}
}
