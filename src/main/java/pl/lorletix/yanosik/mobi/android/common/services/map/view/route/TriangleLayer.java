/*
 * Builds a filled mesh from the triangle lists of the given styles. Each triangle is projected
 * into six floats (three x, y pairs) and drawn with TRIANGLES. Styles with a null list are skipped
 * both when sizing the array and when filling it. As in RouteLineLayer, the color lives in an
 * AnimatedLayer, so render(mode) can swap between day and night colors taken from the first style.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.volume.Triangle;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.PolylineStyle;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Renderer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.TextureCommand;

public class TriangleLayer extends Mesh implements Renderer {

	private int dayColor;
	private int nightColor;

	private AnimatedLayer colorHolder;

	public TriangleLayer(List<PolylineStyle> segments, MapProjection mp, MapMode mode) {

		if (segments == null || segments.size() == 0) {
			return;
		}
		int size = 0;
		for (PolylineStyle mapSegment : segments) {
			// Six floats per triangle; for example, one style with 3 triangles and one with a null
			// list size the array to 18.
			if (mapSegment.getPolylines() != null)
				size += mapSegment.getPolylines().size() * 3 * 2;
		}
		float vertices[] = new float[size];
		int index = 0;
		for (PolylineStyle segment : segments) {
			if (segment.getPolylines() == null)
				continue;
			for (Triangle triangle : segment.getPolylines()) {
				GeoPoint a = triangle.getVertexA();
				GeoPoint b = triangle.getVertexB();
				GeoPoint c = triangle.getVertexC();

				vertices[index + 0] = mp.getXFromLongitude(a.getLongitude());
				vertices[index + 1] = mp.getYFromLatitude(a.getLatitude());
				vertices[index + 2] = mp.getXFromLongitude(b.getLongitude());
				vertices[index + 3] = mp.getYFromLatitude(b.getLatitude());
				vertices[index + 4] = mp.getXFromLongitude(c.getLongitude());
				vertices[index + 5] = mp.getYFromLatitude(c.getLatitude());

				index += 6;

			}
		}

		// The first style supplies both colors, the day color from getZoomLevel and the night
		// color from getLineWidth, even when its own triangle list is null.
		dayColor = segments.get(0).getZoomLevel();
		nightColor = segments.get(0).getLineWidth();
		colorHolder = new AnimatedLayer();
		// Sets the starting color before the TextureCommand that reads colorHolder is added.
		render(mode);

		setVertexStride(2);
		addEffect(new TextureCommand(colorHolder));
		setPrimitiveMode(DrawMode.TRIANGLES);
		setVertices(vertices);

	}

	@Override
	public void render(MapMode mode) {
		// colorHolder is null when the constructor returned early for a null or empty list, making
		// this call a no-op.
		if (colorHolder != null) {
			if (mode == MapMode.DAY_MODE) {
				colorHolder.setColor(dayColor);
			} else {
				colorHolder.setColor(nightColor);
			}
		}
	}
}
