/*
 * Pins down TileMath's cell arithmetic, BasePoint's decoding of bytes relative to a tile origin,
 * and MapProjection's mapping of coordinates to pixels around a centre, using fixed numbers.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import static org.junit.Assert.*;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.BasePoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.ByteReader;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

/** Tile cells, point decoding and the projection of lat/lon onto the scene. */
@RunWith(RobolectricTestRunner.class)
public class TileMathTest {

	@Test
	public void cellsAndOffsetsOfAPosition() {
		// For 17.56 at level 3: cell 70, offset 2, fraction 0.4.
		assertEquals(70, TileMath.getLonCellIndex(17.56, 3));
		assertEquals(2, TileMath.getLonOffset(17.56));
		assertEquals(0.4, TileMath.getLonFraction(17.56), 1e-6);
		// a point is stored as unsigned epsilon steps above its tile's origin
		BasePoint p = new BasePoint(new Coordinates(52.0, 21.0), new ByteReader(new byte[] { 0, 100, (byte) 0xFF, (byte) 0xFF }), 3);
		assertEquals(52.001, p.getLatitude(), 1e-9);
		assertEquals(21.0 + 65535 * TileMath.getEpsilon(3), p.getLongitude(), 1e-9);
	}

	@Test
	public void projectionPlacesPointsAroundTheCentre() {
		ZoomManager zoom = new ZoomManager(3);
		MapProjection projection = new MapProjection(zoom);
		Location here = new Location("gps");
		here.setLatitude(52.23);
		here.setLongitude(21.01);
		projection.resetPosition(here);
		float scene = zoom.getCurrentLevel().getSceneSize();
		// The centre longitude sits at pixel 0.
		assertEquals(0f, projection.getPixelX(21.01), 1e-4);
		// One scene size east lands at 40 px.
		assertEquals(40f, projection.getPixelX(21.01 + scene), 1e-3);
		// latitude is stretched by 1.6
		assertEquals(-64f, projection.getPixelY(52.23 - scene), 1e-3);
		assertEquals(52.23, projection.getCurrentCenter().getLatitude(), 1e-9);
	}
}
