/*
 * Builds a static gray line mesh that draws a route as dashes. Each consecutive pair of points in
 * each segment is projected to map coordinates, and the gap between them is cut into pieces of
 * length 0.004. Every even-numbered piece becomes one line of two vertices (four floats) in a
 * VertexCollector. A null or empty segment list returns before any vertices or effects are set.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.RouteSegment;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.LineWidth;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.TextureCommand;

public class DashedRouteLayer extends Mesh {

	public DashedRouteLayer(List<RouteSegment> segments, MapProjection mp) {

		if (segments == null || segments.size() == 0) {
			return;
		}
		VertexCollector collector = new VertexCollector();
		for (RouteSegment segment : segments) {
			for (int i = 0; i < segment.getPoints().length - 1; i++) {
				GeoPoint from = segment.getPoints()[i];
				GeoPoint to = segment.getPoints()[i + 1];

				float fromX = mp.getXFromLongitude(from.getLongitude());
				float fromY = mp.getYFromLatitude(from.getLatitude());

				float toX = mp.getXFromLongitude(to.getLongitude());
				float toY = mp.getYFromLatitude(to.getLatitude());

				double dx = toX - fromX;
				double dy = toY - fromY;
				// For a zero-length step, fractions is 0 and dxPrim is NaN, but the loop below
				// then runs no times.
				double length = Math.sqrt(dx * dx + dy * dy);

				// number of pieces of length 0.004; every second one is drawn as a dash
				double fractions = length / 0.004;

				double dxPrim = dx / fractions;
				double dyPrim = dy / fractions;

				// Example: a length of 0.019 gives fractions 4.75, so f takes 0 and 2 (4 < 3.75
				// fails), drawing pieces 0–1 and 2–3 and leaving the last partial piece undrawn.
				for (int f = 0; f < fractions - 1.0d; f += 2) {
					float x1 = (float) (fromX + f * dxPrim);
					float y1 = (float) (fromY + f * dyPrim);
					collector.addCoordinate(x1);
					collector.addCoordinate(y1);

					float x2 = (float) (fromX + (f + 1) * dxPrim);
					float y2 = (float) (fromY + (f + 1) * dyPrim);
					collector.addCoordinate(x2);
					collector.addCoordinate(y2);
				}
			}
		}

		// Two floats per vertex (x, y); with LINES, each consecutive vertex pair becomes one dash.
		setVertexStride(2);
		addEffect(new TextureCommand(0xffbbbbbb));
		addEffect(new LineWidth(2.0f));
		setPrimitiveMode(DrawMode.LINES);
		setVertices(collector.toArray());
		// The collector's contents have already been copied into the array, so emptying it does
		// not affect the mesh.
		collector.clear();

	}

}
