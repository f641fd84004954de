/*
 * Creates a textured quad for a view-finder marker at the pixel position of the given coordinates.
 * The four vertices form a 0.4 by 0.4 square centred on that offset and are drawn as a triangle
 * strip. Texture coordinates follow the same vertex order, so each corner maps to one corner of
 * the bitmap. Rotation is on, vertex scaling is off, and the user scale is 0.75.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.TexturedNode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.BitmapTexture;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;

public class PositionMarkerLayer extends TexturedNode {

	public PositionMarkerLayer(MapProjection mp, Coordinates coordinates) {
		float vertices[] = new float[] { -0.2f, -0.2f, 0.0f, -0.2f, 0.2f, 0.0f, 0.2f, -0.2f, 0.0f, 0.2f, 0.2f, 0.0f };
		setOffset(mp.getPixelX(coordinates.getLongitude()), mp.getPixelY(coordinates.getLatitude()));
		setRotationEnabled(true);
		setTexture(new BitmapTexture(MarkerType.VIEW_FINDER, new float[] { 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f }));
		setScaleVertices(false);

		setPrimitiveMode(DrawMode.TRIANGLE_STRIP);
		setVertices(vertices);
		setUserScale(0.75f);
	}
}
