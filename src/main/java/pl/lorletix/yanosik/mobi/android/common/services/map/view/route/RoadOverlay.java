/*
 * Builds one textured mesh that draws each route segment as a chain of straight quads, one per
 * pair of consecutive points. A first pass sizes the arrays. Each pair is then projected to map
 * coordinates and widened sideways by the segment weight into four vertices, two triangles and
 * four texture coordinate pairs. The arrays, a BitmapTexture framed by the style argument and the
 * drawing flags are then handed to TexturedNode.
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

public class RoadOverlay extends TexturedNode {

    public RoadOverlay(List<RouteSegment> segments, MapProjection mapProjection, int style) {

        // A null or empty list leaves the node with no geometry, no texture and no flags set.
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
            textureCount += segment.getPoints().length * 8;
        }

        float[] vertices = new float[vertexCount];
        short[] indices = new short[indexCount];
        float[] texCoords = new float[textureCount];

        int vertexCursor = 0;
        int indexCursor = 0;
        int textureCursor = 0;

        // Vertex number of the current quad's first corner. It keeps growing across segments, so
        // all quads index one shared vertex array.
        int baseIndex = 0;

        for (RouteSegment segment : segments) {

            float width = segment.getWeight();
            // A segment of n points gives n - 1 quads, and a segment with one point or none draws
            // nothing. Each quad's corners are computed on their own, so neighbouring quads share
            // only their center-line point.
            for (int i = 0; i < segment.getPoints().length - 1; i++) {

                GeoPoint point1 = segment.getPoints()[i];
                GeoPoint point2 = segment.getPoints()[i + 1];

                float x1 = mapProjection.getXFromLongitude(point1.getLongitude());
                float y1 = mapProjection.getYFromLatitude(point1.getLatitude());

                float x2 = mapProjection.getXFromLongitude(point2.getLongitude());
                float y2 = mapProjection.getYFromLatitude(point2.getLatitude());

                // Direction from the first point to the second. (-sin, cos) of it is the unit
                // normal to the left, so the corners lie width away on either side. For (0, 0) to
                // (10, 0) with weight 2 the angle is 0, giving corners (0, 2), (0, -2), (10, 2)
                // and (10, -2), a strip 4 units wide.
                double angle = Math.atan2(y2 - y1, x2 - x1);

                // Left
                vertices[vertexCursor++] = (float) (x1 - width * Math.sin(angle));
                vertices[vertexCursor++] = (float) (y1 + width * Math.cos(angle));

                //Right
                vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle));
                vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle));

                // Left
                vertices[vertexCursor++] = (float) (x2 - width * Math.sin(angle));
                vertices[vertexCursor++] = (float) (y2 + width * Math.cos(angle));

                //Right
                vertices[vertexCursor++] = (float) (x2 - -width * Math.sin(angle));
                vertices[vertexCursor++] = (float) (y2 + -width * Math.cos(angle));

                // The corner order left-start, right-start, left-end, right-end lets triangles
                // (0,1,2) and (1,2,3) split the quad along the diagonal from right-start to
                // left-end.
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

        // The style value picks the frame of the ROAD_2 texture that texCoords maps onto the
        // quads.
        BitmapTexture texture = new BitmapTexture(MarkerType.ROAD_2, texCoords);
        texture.setFrame(style);
        addEffect(texture);

        setRotationEnabled(false);
        setScaleEnabled(false);
        setCulled(true);
        setFixedScale(true);

        setPrimitiveMode(DrawMode.TRIANGLES);
        setIndices(indices);
        setVertices(vertices);
    }
}
