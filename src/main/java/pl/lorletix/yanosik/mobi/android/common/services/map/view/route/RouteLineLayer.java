/*
 * Builds a line mesh for a route whose color switches between a day value and a night value. Each
 * consecutive point pair in each segment is projected and stored as one line of four floats; color
 * and width come only from the first segment. The color is held in an AnimatedLayer that the
 * texture effect references, so later render(mode) calls change the line color without rebuilding
 * the vertices.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.RouteSegment;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Renderer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.LineWidth;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.TextureCommand;

public class RouteLineLayer extends Mesh implements Renderer {

	private int dayColor;
	private int nightColor;

	private AnimatedLayer colorHolder;

	public RouteLineLayer(List<RouteSegment> segments, MapProjection mp, MapMode mode) {

		if (segments == null || segments.size() == 0) {
			return;
		}
		int size = 0;
		for (RouteSegment mapSegment : segments) {
			size += mapSegment.getPoints().length * 2 * 2;
		}
		float vertices[] = new float[size];
		int index = 0;
		for (RouteSegment segment : segments) {
			for (int i = 0; i < segment.getPoints().length - 1; i++) {
				GeoPoint from = segment.getPoints()[i];
				GeoPoint to = segment.getPoints()[i + 1];

				float fromX = mp.getXFromLongitude(from.getLongitude());
				float fromY = mp.getYFromLatitude(from.getLatitude());

				float toX = mp.getXFromLongitude(to.getLongitude());
				float toY = mp.getYFromLatitude(to.getLatitude());

				vertices[index + 0] = fromX;
				vertices[index + 1] = fromY;
				vertices[index + 2] = toX;
				vertices[index + 3] = toY;

				index += 4;
			}
		}

		// The day color is read from the first segment's getSegmentId and the night color from its
		// getLevel; the other segments' values are not consulted.
		dayColor = segments.get(0).getSegmentId();
		nightColor = segments.get(0).getLevel();
		colorHolder = new AnimatedLayer();
		// Runs after colorHolder exists, because render does nothing while colorHolder is null,
		// and before the effect is added, so the starting mode's color is already set.
		render(mode);

		setVertexStride(2);
		addEffect(new TextureCommand(colorHolder));
		addEffect(new LineWidth(segments.get(0).getWeight()));
		setVertices(vertices);
		setPrimitiveMode(DrawMode.LINES);
	}

	@Override
	public void render(MapMode mode) {
		// colorHolder is null when the constructor returned early for a null or empty list, which
		// makes this call a no-op.
		if (colorHolder != null) {
			// Any mode other than DAY_MODE uses the night color.
			if (mode == MapMode.DAY_MODE) {
				colorHolder.setColor(dayColor);
			} else {
				colorHolder.setColor(nightColor);
			}
		}
	}

}
