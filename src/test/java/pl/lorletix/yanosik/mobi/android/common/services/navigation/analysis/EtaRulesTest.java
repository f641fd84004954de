/*
 * Feeds EtaCalculator a two-checkpoint route and a nearest point, then reads the time and distance
 * left from NaviNotifier's shared naviInfo. The off-road flag decides whether the panel gets only
 * INFO or TIME_AND_DISTANCE.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.analysis;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.protocol.messages.CoordinatesProto;
import pl.lorletix.protocol.messages.NaviInfoProto;
import pl.lorletix.protocol.messages.ProtoCheckpoint;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfoType;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.nearest.NearestResult;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;

/** The time and distance left to the destination, as the navigation panel shows them. */
@RunWith(RobolectricTestRunner.class)
public class EtaRulesTest {

	/**
	 * Distance and time are the checkpoint's values as the proto carries them; the fixed
	 * coordinates and the other navi fields play no part in these assertions.
	 */
	static Checkpoint checkpoint(int id, int distance, int time, String nextRoad) {
		return new Checkpoint(ProtoCheckpoint.newBuilder().setId(id).setDistance(distance).setTime(time)
				.setCoordinates(CoordinatesProto.newBuilder().setLatitude(50).setLongitude(19.9).build())
				.setNaviInfo(NaviInfoProto.newBuilder().setInstruction("").setDistance(0).setNextRoad(nextRoad)
						.setTurnType(0).setRemainingTime(3).build()).build());
	}

	@Test
	public void kilometresAndMinutesAreRoundedFromTheNearestCheckpointAndOnlyShownOnTrack() {
		Checkpoint passed = checkpoint(1, 1000, 60, "S7 120;Gdańsk");
		EtaCalculator eta = new EtaCalculator(new NaviNotifier());
		eta.setRoute(Arrays.asList(passed, checkpoint(2, 139_600, 8_100, "")));
		NearestResult near = new NearestResult();
		near.setPoint(passed);
		RoadInfo road = new RoadInfo();
		// naviInfo is static and shared, so it is reset before the first update to drop whatever
		// earlier code left in it.
		NaviNotifier.naviInfo.reset();

		road.setOffRoad(true);
		eta.setRoadInfo(road);
		eta.updateProgress(near);
		assertEquals(NaviInfoType.INFO, NaviNotifier.naviInfo.getType());

		road.setOffRoad(false);
		eta.updateProgress(near);
		assertEquals(NaviInfoType.TIME_AND_DISTANCE, NaviNotifier.naviInfo.getType());
		// The last checkpoint's 139,600 m less the nearest's 1,000 m is 138,600 m, rounded to 139
		// km. Its 8,100 s less 60 s is 8,040 s, which is 2 h 14 min.
		assertEquals(139, NaviNotifier.naviInfo.getDistance()); // 138.6 km
		assertEquals(2, NaviNotifier.naviInfo.getHours()); // 8040 s = 134 min
		assertEquals(14, NaviNotifier.naviInfo.getMinutes());
		// The 7 comes from the passed checkpoint's next road, "S7 120;Gdańsk".
		assertEquals(7, NaviNotifier.naviInfo.getRouteNumber());
	}
}
