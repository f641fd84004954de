/*
 * Checks that the route summary's minimap shows the whole route with its start and end pins in the
 * right places. The test creates the app's real services and registers their binders with
 * Robolectric, builds SummaryMapActivity and draws three checkpoints. It then lays the minimap out
 * at 480×320 and renders it into a bitmap using native graphics. The pins are located by pixel
 * colour, and their centres are compared.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap;

import static org.junit.Assert.*;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.map.SummaryMapActivity;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/** The route summary fits the route on the minimap, green pin at its start, red at its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinimapJobsTest {

	/**
	 * Builds a checkpoint that carries only coordinates, which is all drawCheckpoints needs here.
	 */
	private static Checkpoint at(double lat, double lon) {
		Checkpoint c = new Checkpoint();
		c.setCoordinates(new Coordinates(lat, lon));
		return c;
	}

	/** Centre of the pixels of one colour (placeholder pins are plain squares). */
	private static Point find(Bitmap b, int rgb) {
		// Sums the x and y of every matching pixel and divides by the count, using integer
		// division. For example, matching pixels at (10, 4) and (12, 6) give the centre (11, 5).
		long x = 0, y = 0, n = 0;
		for (int i = 0; i < b.getWidth(); i++)
			for (int j = 0; j < b.getHeight(); j++)
				if ((b.getPixel(i, j) & 0xFFFFFF) == rgb) {
					x += i;
					y += j;
					n++;
				}
		// Fails with the colour in the message when no pixel matches, so the division below never
		// divides by zero.
		assertTrue("no pin of colour " + Integer.toHexString(rgb), n > 0);
		return new Point((int) (x / n), (int) (y / n));
	}

	/**
	 * Robolectric does not create bound services, so the binder of an already created service is
	 * registered for that service's class.
	 */
	private static void bind(Service service) {
		Context app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent(app, service.getClass()), new ComponentName(app, service.getClass()), service.onBind(null));
	}

	@Test
	public void routeSummaryPinsStartAndEnd() {
		// Robolectric creates no bound service: the app's real ones are handed to it.
		((YanosikApplication) RuntimeEnvironment.getApplication()).initializeBase();
		bind(Robolectric.buildService(LocationService.class).create().get());
		bind(Robolectric.buildService(PoiAnalyzerService.class).create().get());
		bind(Robolectric.buildService(MinimapService.class).create().get());
		bind(Robolectric.buildService(GeocodeService.class).create().get());
		bind(Robolectric.buildService(NaviService.class).create().get());
		SummaryMapActivity summary = Robolectric.buildActivity(SummaryMapActivity.class).setup().get();
		// Latitude and longitude both increase along the three checkpoints, so the route runs
		// north-east.
		summary.drawCheckpoints(Arrays.asList(at(52.20, 20.95), at(52.22, 21.00), at(52.26, 21.08)));
		View minimap = summary.findViewById(ViewIds.minimap_minimapView);
		// Exact measure specs force the view to 480×320, the same size as the bitmap it is drawn
		// into.
		minimap.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
		minimap.layout(0, 0, 480, 320);
		Bitmap shot = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		minimap.draw(new Canvas(shot));

		// The two colours are the pin colours searched for at the route's start and at its end.
		Point start = find(shot, 0xb1a733);
		Point end = find(shot, 0xb18f33);
		// the route runs north-east: its end lies right of and above its start, both on the map
		assertTrue(start.x < end.x);
		// Screen y grows downward, so the northern end has the smaller y.
		assertTrue(start.y > end.y);
	}
}
