/*
 * Builds one textured mesh that draws a square marker at every point of every route segment. A
 * first pass sizes the arrays from the point counts. A second pass projects each point to map
 * coordinates and writes four corner vertices, two triangles and four texture coordinate pairs for
 * it. The arrays then go to the TexturedNode setters, together with a BitmapTexture whose frame is
 * the style argument.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.RouteSegment;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.BitmapTexture;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.TexturedNode;

public class ConnectorOverlay extends TexturedNode {

    public ConnectorOverlay(List<RouteSegment> segments, MapProjection mapProjection, int style) {

        // With a null or empty list the constructor returns before any geometry, texture or
        // drawing flag is set.
        if (segments == null || segments.size() == 0) {
            return;
        }

        int vertexCount = 0;
        int indexCount = 0;
        int textureCount = 0;

        for (RouteSegment segment : segments) {
            // 4 vertices per point, two coordinates (x & y) per vertex
            vertexCount += segment.getPoints().length * 2 * 2 * 2;
            // 2 triangles per quad
            indexCount += segment.getPoints().length * 6;
            // Four corners with one u,v pair each gives 8 texture floats per point, matching the 8
            // vertex floats.
            textureCount += segment.getPoints().length * 8;
        }

        float[] vertices = new float[vertexCount];
        short[] indices = new short[indexCount];
        float[] texCoords = new float[textureCount];

        int vertexCursor = 0;
        int indexCursor = 0;
        int textureCursor = 0;

        // Counts vertices, not floats: it is the number of the current square's first corner. It
        // grows by 4 per point across all segments, so every square indexes one shared vertex
        // array.
        int baseIndex = 0;

        for (RouteSegment segment : segments) {

            // The weight is half the side of the square: a point projected to (10, 20) with weight
            // 3 gets corners (7, 17), (7, 23), (13, 17) and (13, 23).
            float width = segment.getWeight();

            for (int i = 0; i < segment.getPoints().length; i++) {

                GeoPoint point1 = segment.getPoints()[i];

                float x1 = mapProjection.getXFromLongitude(point1.getLongitude());
                float y1 = mapProjection.getYFromLatitude(point1.getLatitude());

                // square centered on the point
                vertices[vertexCursor++] = x1 - width;
                vertices[vertexCursor++] = y1 - width;

                vertices[vertexCursor++] = x1 - width;
                vertices[vertexCursor++] = y1 + width;

                vertices[vertexCursor++] = x1 + width;
                vertices[vertexCursor++] = y1 - width;

                vertices[vertexCursor++] = x1 + width;
                vertices[vertexCursor++] = y1 + width;


                // Corners run low-x low-y, low-x high-y, high-x low-y, high-x high-y. Triangles
                // (0,1,2) and (1,2,3) therefore share a diagonal and cover the whole square.
                // Indices are stored as short, so baseIndex has to stay within the short range.
                indices[indexCursor++] = (short) (baseIndex + 0);
                indices[indexCursor++] = (short) (baseIndex + 1);
                indices[indexCursor++] = (short) (baseIndex + 2);

                indices[indexCursor++] = (short) (baseIndex + 1);
                indices[indexCursor++] = (short) (baseIndex + 2);
                indices[indexCursor++] = (short) (baseIndex + 3);

                baseIndex += 4;

                // texture coordinates for the four corners of the quad
                texCoords[textureCursor++] = 0.0f;
                texCoords[textureCursor++] = 1.0f;

                texCoords[textureCursor++] = 0.0f;
                texCoords[textureCursor++] = 0.0f;

                texCoords[textureCursor++] = 1.0f;
                texCoords[textureCursor++] = 1.0f;

                texCoords[textureCursor++] = 1.0f;
                texCoords[textureCursor++] = 0.0f;

            }
        }

        // Two floats per vertex, matching the x,y pairs written above.
        setVertexStride(2);

        // The style value selects the frame of the ROAD_CONNECTOR_3 texture, and texCoords places
        // that frame on each square.
        BitmapTexture texture = new BitmapTexture(MarkerType.ROAD_CONNECTOR_3, texCoords);
        texture.setFrame(style);
        addEffect(texture);


        setRotationEnabled(false);
        setScaleEnabled(false);
        setFixedScale(true);
        setCulled(true);

        setPrimitiveMode(DrawMode.TRIANGLES);
        setIndices(indices);
        setVertices(vertices);
    }
}
