/*
 * Checks that a CollisionLayer draw pass over two road-name markers finishes when another thread
 * calls addOverlay on the same MapLayers partway through the pass. The first read of a marker's
 * point starts that thread and waits at most 300 ms for it. After draw returns, both markers must
 * have been read; once the thread has ended, the marker list must be empty.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.CollisionLayer;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.Marker;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.MarkerList;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.labels.RoadNameLabel;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.stream.label.WeightedPoint;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.DefaultMapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapLayers;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.text.font.render.MarkerColor;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenOrientation;

/** The road-name layer while the tile loader drops it. */
@RunWith(RobolectricTestRunner.class)
public class LabelLayerTest {

	@Test
	public void tileDroppedDuringALabelPassWaitsForItsEnd() throws Exception {
		CollisionLayer layer = new CollisionLayer(new MapProjection(new ZoomManager(3)), MapMode.DAY_MODE, 1f);
		MapLayers layers = new MapLayers(new DefaultMapState(ScreenOrientation.PORTRAIT, null));
		// The concurrent drop: addOverlay with a predicate that matches everything, run on its own
		// thread.
		Thread drop = new Thread(() -> layers.addOverlay(other -> true));
		AtomicInteger read = new AtomicInteger();
		MarkerList markers = new MarkerList();
		for (int i = 0; i < 2; i++) {
			Marker m = new Marker();
			m.viewport = new AnimatedLayer(-1);
			m.scale = 1f;
			m.theme = MarkerColor.DARK;
			m.label = new RoadNameLabel("Marszalkowska");
			// off screen; reading the first point drops the tile from the loader's thread
			m.style = new WeightedPoint(new GeoPoint(52 + i, 21), 1f) {
				@Override
				public GeoPoint getPoint() {
					// getAndIncrement returns 0 only on the first read, so only that read starts
					// the thread, and the counter ends equal to the number of reads, expected to
					// be 2.
					if (read.getAndIncrement() == 0) {
						drop.start();
						try {
							// The bounded join keeps the pass from hanging if the drop waits for
							// the pass to end; after 300 ms the read continues.
							drop.join(300);
						} catch (InterruptedException e) {
							throw new AssertionError(e);
						}
					}
					return super.getPoint();
				}
			};
			markers.add(m);
		}
		layer.setMarkers(markers);
		layer.setOwner(other -> true);
		layers.addLayer(layer);

		// Draws with a null argument; the points are off screen, so the pass only visits the
		// labels.
		layer.draw(null);
		assertEquals("labels visited", 2, read.get());
		// Waits for the drop thread to finish before checking that the list was emptied.
		drop.join();
		assertEquals(0, markers.size());
	}
}
