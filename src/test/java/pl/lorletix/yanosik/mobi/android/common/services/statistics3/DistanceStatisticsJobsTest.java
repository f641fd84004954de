package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesJobsTest;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/** SCREENS-AREA: distance statistics are downloaded once, then pushed. */
@RunWith(RobolectricTestRunner.class)
public class DistanceStatisticsJobsTest {

	@Test
	public void job37_delayedStartDownloadsTheStatisticsThenPushesThem() throws Exception {
		MessagesJobsTest.activatedOnServer();
		MessagesJobsTest.networkBound();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the app's delayed start
		DistanceStatisticsService get = MessagesJobsTest.started(DistanceStatisticsService.class);
		MessagesJobsTest.await(() -> shadowOf(get).isStoppedBySelf());
		assertTrue(PreferenceStore.getBoolean(PreferenceKey.STATISTICS_DOWNLOADED));

		DistanceStatistics.pushStatistics(); // what the next delayed start and the 15-min alarm do
		DistanceStatisticsService push = MessagesJobsTest.started(DistanceStatisticsService.class);
		MessagesJobsTest.await(() -> shadowOf(push).isStoppedBySelf());
	}
}
