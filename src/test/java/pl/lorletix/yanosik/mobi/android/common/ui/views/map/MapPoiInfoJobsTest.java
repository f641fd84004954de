/*
 * Drives the app from a fresh main screen to a served POI's info page and on to navigation,
 * against the server that NaviTestRig starts once for the whole class and stops at the end. The
 * test activates the user, sets a GPS fix and binds the services, then follows the
 * started-activity queue into the map activity. It zooms in and taps the focus point until a POI
 * info activity is started. Finally it checks the POI id in the page URL, checks that the navigate
 * button starts NaviService with the tapped coordinates, and checks that the back button finishes
 * the page.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import static org.junit.Assert.*;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviTestRig;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.PoiInfoActivity;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisActivity;
import pl.lorletix.yanosik.mobi.android.flotis.FlotisMapActivity;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/** A POI the server's map shows, tapped on the map, opens its info page, whose "navigate to" starts navigation. */
@RunWith(RobolectricTestRunner.class)
public class MapPoiInfoJobsTest {

	/**
	 * Runs once before any test, so every test in the class shares one server and its tiles.
	 */
	@BeforeClass
	public static void server() throws Exception {
		NaviTestRig.server(); // its map tiles carry the test area's road POIs
	}

	@AfterClass
	public static void leave() {
		// Stops the shared server after the last test.
		NaviTestRig.leave();
	}

	@Test
	public void tappedPoiOpensItsPageAndNavigates() throws Exception {
		// an activated user at the test area's crossing, past the first start's questions
		NaviTestRig.activate();
		// Stored before FlotisActivity is built, so the activity's setup reads this value and not
		// a default.
		PreferenceStore.putBoolean(PreferenceKey.APP_AUTO_RUN, false);
		// Storage and GPS state are set before the main screen is built, so its startup reads
		// them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		NaviTestRig.bind(LocationService.class);
		// These coordinates are the ones checked again in the navigation intent's extras at the
		// end.
		NaviTestRig.fix(52.2297, 21.0122, 0, 0);
		NaviTestRig.bind(PoiAnalyzerService.class);
		NaviTestRig.bind(CarParkDetectionService.class);
		// the main screen's app button opens the map
		FlotisActivity main = Robolectric.buildActivity(FlotisActivity.class).setup().get();
		// Bound after the main screen exists but before the click, so the map activity finds its
		// binder when it binds.
		NaviTestRig.bind(MapService.class);
		ViewGroup buttons = main.findViewById(ViewIds.main_leftLayout);
		// The last child of the left layout is taken as the app button that opens the map.
		buttons.getChildAt(buttons.getChildCount() - 1).performClick();
		Intent next;
		// Skips any other activities the main screen started. If the map activity never started,
		// the queue runs out, next is null and the test ends with an exception instead of looping
		// forever.
		do
			next = Shadows.shadowOf(main).getNextStartedActivity();
		while (!next.getComponent().getClassName().equals(FlotisMapActivity.class.getName()));
		// Built from the captured intent, so any extras the main screen put in it reach the map
		// activity.
		FlotisMapActivity map = Robolectric.buildActivity(FlotisMapActivity.class, next).setup().get();

		// Six steps closer (the map's + button) the map shows the road POIs. The position, at the
		// crossing, is drawn at the map's focus point (the middle, 68 % down), and so is the served
		// traffic-light camera there (POI 301): a tap there, once its tile is in.
		for (int i = 0; i < 6; i++) {
			map.findViewById(ViewIds.map_zoomIn).performClick();
		}
		HybridMapView view = map.findViewById(ViewIds.map_mapView);
		// For a 480×800 screen this gives (240, 544): the horizontal middle and 68 % of the
		// height.
		float x = ScreenMetrics.getWidth() / 2f, y = ScreenMetrics.getHeight() * 0.68f;
		Intent[] page = new Intent[1];
		// The tap is repeated inside await because the POI's tile may not have loaded yet. Each
		// attempt sends a fresh down/up pair and then checks whether a page started.
		NaviTestRig.await(() -> {
			long t = SystemClock.uptimeMillis();
			view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			// Up comes 50 ms after down at the same point, so the view sees a tap rather than a
			// drag.
			view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
			ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // no second tap: a single tap
			// A one-element array holds the intent because the lambda can only capture effectively
			// final locals.
			page[0] = Shadows.shadowOf(map).getNextStartedActivity();
			return page[0] != null;
		});
		assertEquals(PoiInfoActivity.class.getName(), page[0].getComponent().getClassName());
		PoiInfoActivity info = Robolectric.buildActivity(PoiInfoActivity.class, page[0]).setup().get();
		// Lets the activity's posted work, including the web view load, run before the URL is
		// read.
		ShadowLooper.idleMainLooper();
		String url = Shadows.shadowOf((WebView) info.findViewById(ViewIds.poiInfo_webview)).getLastLoadedUrl();
		assertTrue(url, url.contains("poi_id=301"));

		info.findViewById(R.id.poiInfo_navigateButton).performClick();
		java.util.List<Intent> started = Shadows.shadowOf(info.getApplication()).getAllStartedServices();
		// The service the click started is the most recent one, so the last entry of the list is
		// taken.
		Intent navi = started.get(started.size() - 1);
		assertEquals(NaviService.class.getName(), navi.getComponent().getClassName());
		// A tolerance of 1e-4 degrees allows small rounding in the coordinates passed through the
		// extras.
		assertEquals(52.2297, navi.getDoubleExtra("lat", 0), 1e-4);
		assertEquals(21.0122, navi.getDoubleExtra("lon", 0), 1e-4);
		assertTrue(info.isFinishing());
		// the page's back button, with no page history, leaves the page
		PoiInfoActivity other = Robolectric.buildActivity(PoiInfoActivity.class, page[0]).setup().get();
		other.findViewById(R.id.poiInfo_backButton).performClick();
		assertTrue(other.isFinishing());
	}
}
