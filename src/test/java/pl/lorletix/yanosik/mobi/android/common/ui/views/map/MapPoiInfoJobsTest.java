package pl.lorletix.yanosik.mobi.android.common.ui.views.map;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ByteReader;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.touch.MapElement;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.PoiInfoActivity;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/** Job 16: a POI touched on the map opens its info page, whose "navigate to" starts navigation. */
@RunWith(RobolectricTestRunner.class)
public class MapPoiInfoJobsTest {

	@Test
	public void touchedPoiOpensItsPageAndNavigates() {
		// an activated user: the page address carries the account
		PreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getPreferences().edit()
				.putString("login", "DEMO1").putLong("activation_id", 7).commit();
		ActivationState.clearInstance();
		ActivationState.getInstance();
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase();
		// a tile's POI entry: length, id 4321, category 1, 100 and 200 steps from the origin, count
		byte[] entry = { 10, 0x10, (byte) 0xE1, 1, 0, 100, 0, (byte) 200, 0, 1 };
		PoiElement poi = new PoiElement(new Coordinates(52.0, 21.0), new ByteReader(entry), 3);
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		HybridMapView view = new HybridMapView(host, null);
		view.mapEventCallback.onElementTouched(MapElement.createFromMapObject(poi, 3));

		Intent page = Shadows.shadowOf(host).getNextStartedActivity();
		assertEquals(PoiInfoActivity.class.getName(), page.getComponent().getClassName());
		PoiInfoActivity info = Robolectric.buildActivity(PoiInfoActivity.class, page).setup().get();
		ShadowLooper.idleMainLooper();
		String url = Shadows.shadowOf((WebView) info.findViewById(ViewIds.poiInfo_webview)).getLastLoadedUrl();
		assertTrue(url, url.contains("poi_id=4321"));

		info.onNavigateTo(null);
		java.util.List<Intent> started = Shadows.shadowOf(info.getApplication()).getAllStartedServices();
		Intent navi = started.get(started.size() - 1);
		assertEquals(NaviService.class.getName(), navi.getComponent().getClassName());
		assertEquals(52.001, navi.getDoubleExtra("lat", 0), 1e-9);
		assertEquals(21.002, navi.getDoubleExtra("lon", 0), 1e-9);
		assertTrue(info.isFinishing());
	}
}
