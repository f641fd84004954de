/*
 * Builds a single triangle mesh that outlines a route. Each segment becomes a chain of quads along
 * its points, with triangles filling each bend and fan-shaped caps at both ends whose shape
 * depends on the segment's order. The constructor first sizes the vertex and index arrays.
 * buildSegments then appends geometry through the quad, join and cap helpers, which all write
 * through the shared cursors and baseIndex. render picks the frame of an AnimatedLayer from values
 * of the first segment and can be called again to switch between day and night.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.route;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.GeoPoint;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.RouteSegment;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.AnimatedLayer;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.MapMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.TextureCommand;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Mesh;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.Renderer;

public class RouteOutline extends Mesh implements Renderer {

    /**
     * x,y pairs, two floats per vertex to match setVertexStride(2), filled strictly in the order
     * the add methods are called.
     */
    private float[] vertices;
    private short[] indices;

    /**
     * Write positions in floats and in shorts. Each add method advances them, so the calls have to
     * come in the order buildSegments makes them.
     */
    private int vertexCursor = 0;
    private int indexCursor = 0;

    /**
     * baseIndex is the vertex number of the current quad's first corner. nextBaseIndex is set by
     * addQuad to one past that quad's last corner, so while addJoin runs it still describes the
     * previous quad.
     */
    private int baseIndex = 0;
    private int nextBaseIndex = 0;

    /**
     * Frame numbers that render passes to style for day mode and for every other mode.
     */
    private int dayColor;
    private int nightColor;

    /**
     * The TextureCommand added in the constructor wraps this same object, so later frame changes
     * reach it.
     */
    private AnimatedLayer style;

    public RouteOutline(List<RouteSegment> segments, MapProjection mapProjection, MapMode mode) {
        if (segments == null || segments.size() == 0) {
            return;
        }

        // The arrays have to exist before buildSegments writes into them, and nothing resizes them
        // afterwards.
        allocateBuffers(segments);

        for (RouteSegment segment : segments) {
            buildSegments(mapProjection, segment);
        }

        // The whole outline uses only the first segment's values: its segment id as the day frame
        // and its level as the night frame.
        this.dayColor = segments.get(0).getSegmentId();
        this.nightColor = segments.get(0).getLevel();

        this.style = new AnimatedLayer();

        // Applies the initial frame now that style exists.
        render(mode);

        addEffect(new TextureCommand(style));

        setPrimitiveMode(DrawMode.TRIANGLES);
        setVertexStride(2);
        setIndices(indices);
        setVertices(vertices);
    }

    @Override
    public void render(MapMode mode) {
        // style stays null when the constructor returned early on an empty list, and then there is
        // nothing to update.
        if (style == null) {
            return;
        }
        if (mode == MapMode.DAY_MODE) {
            style.setFrame(dayColor);
        } else {
            style.setFrame(nightColor);
        }
    }

    private void allocateBuffers(List<RouteSegment> segments) {
        int vertexCount = 0;
        int indexCount = 0;

        for (RouteSegment segment : segments) {
            int pointCount = segment.getPoints().length;

            int order = segment.getOrder();

            // Two coordinates per vertex: a quad per point plus the corner vertices of both ends
            vertexCount += pointCount * 4 * 2 + order * 4;
            // Quad and join triangles per point plus the corner triangles
            indexCount += pointCount * 2 * 2 * 3 + order * 3 * 2;
        }

        vertices = new float[vertexCount];
        indices = new short[indexCount];
    }


    private void buildSegments(MapProjection projection, RouteSegment segment) {
        int pointCount = segment.getPoints().length;

        // Segments with fewer than two points add nothing and leave baseIndex unchanged.
        if (pointCount > 1) {

            float width = segment.getWeight();
            int order = segment.getOrder();

            for (int i = 0; i < pointCount - 1; i++) {

                GeoPoint point1 = segment.getPoints()[i];
                float x1 = projection.getXFromLongitude(point1.getLongitude());
                float y1 = projection.getYFromLatitude(point1.getLatitude());

                GeoPoint point2 = segment.getPoints()[i + 1];
                float x2 = projection.getXFromLongitude(point2.getLongitude());
                float y2 = projection.getYFromLatitude(point2.getLatitude());

                // The join is written before the new quad. It needs nextBaseIndex still pointing
                // at the previous quad, and baseIndex already moved to where this quad's corners
                // will go.
                if (i > 0) {
                    addJoin();
                }

                // Vertices added in this iteration, so that baseIndex can step past the quad and
                // past any cap vertices stored right after it.
                int vertexCount = 0;
                vertexCount += addQuad(x1, y1, x2, y2, width);

                if (i == 0) {
                    // Start corners
                    double angle = Math.atan2(y1 - y2, x1 - x2);
                    addCorners(order, x1, y1, width, angle);

                    vertexCount += order;

                    // With two points the single quad carries both ends, so the end cap's vertices
                    // come after the start cap's and need an offset of order.
                    if (pointCount == 2) {
                        // Only one quad: the end corners follow the start corners
                        angle = Math.atan2(y2 - y1, x2 - x1);
                        addCornersOffset(order, x2, y2, width, angle, order);
                        vertexCount += order;
                    }
                } else if (i == pointCount - 2) {
                    // End Corners
                    double angle = Math.atan2(y2 - y1, x2 - x1);
                    addCornersOffset(order, x2, y2, width, angle, 0);
                    vertexCount += order;
                }

                // Example for order 3 and four points: iteration 0 adds 4 + 3 vertices, iteration
                // 1 adds 4 and iteration 2 adds 4 + 3, so baseIndex goes 0, 7, 11, 18.
                baseIndex += vertexCount;
            }
        }
    }


    /**
     * Corners are left-start, right-start, left-end and right-end, each width away along the left
     * normal (-sin, cos) of the direction. Triangles (0,1,2) and (1,2,3) cover the quad. The
     * method returns 4 and records the quad's end in nextBaseIndex for the next addJoin.
     */
    private int addQuad(float x1, float y1, float x2, float y2, float width) {

        double angle = Math.atan2(y2 - y1, x2 - x1);

        vertices[vertexCursor++] = (float) (x1 - width * Math.sin(angle));
        vertices[vertexCursor++] = (float) (y1 + width * Math.cos(angle));

        vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle));
        vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle));

        vertices[vertexCursor++] = (float) (x2 - width * Math.sin(angle));
        vertices[vertexCursor++] = (float) (y2 + width * Math.cos(angle));

        vertices[vertexCursor++] = (float) (x2 - -width * Math.sin(angle));
        vertices[vertexCursor++] = (float) (y2 + -width * Math.cos(angle));

        indices[indexCursor++] = (short) (baseIndex + 0);
        indices[indexCursor++] = (short) (baseIndex + 1);
        indices[indexCursor++] = (short) (baseIndex + 2);

        indices[indexCursor++] = (short) (baseIndex + 1);
        indices[indexCursor++] = (short) (baseIndex + 2);
        indices[indexCursor++] = (short) (baseIndex + 3);

        nextBaseIndex = baseIndex + 4;

        return 4;
    }

    // Connects the end edge of the previous quad with the start edge of the current one
    private void addJoin() {
        // The previous quad's right-end (nextBaseIndex - 1) and left-end (nextBaseIndex - 2) each
        // form a triangle with this quad's left-start and right-start, covering the gap between
        // the two edges at a bend.
        indices[indexCursor++] = (short) (nextBaseIndex - 1);
        indices[indexCursor++] = (short) (baseIndex + 0);
        indices[indexCursor++] = (short) (baseIndex + 1);

        indices[indexCursor++] = (short) (nextBaseIndex - 2);
        indices[indexCursor++] = (short) (baseIndex + 0);
        indices[indexCursor++] = (short) (baseIndex + 1);
    }


    /**
     * The center sits at baseIndex + 4 and the arc points follow it. The triangles fan around the
     * center from the quad's left-start (0) to its right-start (1). Order 2 gives a pointed cap,
     * orders 3 and 4 a rounder one, and an order below 2 writes no triangles.
     */
    private void addCorners(int order, float x1, float y1, float width, double angle) {

        addArcVertices(order, x1, y1, width, angle);

        if (order == 2) {
            indices[indexCursor++] = (short) (baseIndex + 0);
            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);

            indices[indexCursor++] = (short) (baseIndex + 1);
            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);

        } else if (order == 3) {
            indices[indexCursor++] = (short) (baseIndex + 0);
            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);

            indices[indexCursor++] = (short) (baseIndex + 1);
            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 6);

            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);
            indices[indexCursor++] = (short) (baseIndex + 6);

        } else if (order >= 4) {
            indices[indexCursor++] = (short) (baseIndex + 0);
            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);

            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 5);
            indices[indexCursor++] = (short) (baseIndex + 6);

            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 6);
            indices[indexCursor++] = (short) (baseIndex + 7);

            indices[indexCursor++] = (short) (baseIndex + 4);
            indices[indexCursor++] = (short) (baseIndex + 7);
            indices[indexCursor++] = (short) (baseIndex + 1);
        }
    }

    /**
     * The same fans are built from the quad's left-end (2) and right-end (3), and offset moves the
     * cap's vertex numbers past a start cap stored after the same quad. The angle here points
     * forwards, so for order 4 the arc turns from the right side (5) to the left side (7). That is
     * why right-end pairs with 5 and left-end with 7.
     */
    private void addCornersOffset(int order, float x1, float y1, float width, double angle, int offset) {

        addArcVertices(order, x1, y1, width, angle);

        if (order == 2) {
            indices[indexCursor++] = (short) (baseIndex + 2);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);

            indices[indexCursor++] = (short) (baseIndex + 3);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);

        } else if (order == 3) {
            indices[indexCursor++] = (short) (baseIndex + 2);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 6 + offset);

            indices[indexCursor++] = (short) (baseIndex + 3);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);

            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);
            indices[indexCursor++] = (short) (baseIndex + 6 + offset);

        } else if (order >= 4) {
            indices[indexCursor++] = (short) (baseIndex + 2);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 7 + offset);

            indices[indexCursor++] = (short) (baseIndex + 3);
            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);

            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 5 + offset);
            indices[indexCursor++] = (short) (baseIndex + 6 + offset);

            indices[indexCursor++] = (short) (baseIndex + 4 + offset);
            indices[indexCursor++] = (short) (baseIndex + 6 + offset);
            indices[indexCursor++] = (short) (baseIndex + 7 + offset);
        }
    }

    // Center vertex followed by vertices rotated around it in equal steps
    private void addArcVertices(int order, float x1, float y1, float width, double angle) {
        // The center goes first, so it lands at baseIndex + 4 + offset, the vertex that every cap
        // triangle shares.
        if (order >= 2 && order <= 4) {
            vertices[vertexCursor++] = x1;
            vertices[vertexCursor++] = y1;
        }

        if (order == 2) {
            // Each arc point lies width from the center in the direction angle + step - 90
            // degrees. For order 2 that is angle itself, a single tip straight out from the end.
            double angle1 = angle + Math.toRadians(90);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle1));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle1));
        } else if (order == 3) {
            // Steps of 60 degrees place the two points at angle - 30 and angle + 30 degrees.
            double angle1 = angle + Math.toRadians(60);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle1));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle1));

            double angle2 = angle1 + Math.toRadians(60);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle2));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle2));
        } else if (order >= 4) {
            // Steps of 45 degrees give the directions angle - 45, angle and angle + 45. With angle
            // 0, width 2 and the center at the origin, the points are about (1.41, -1.41), (2, 0)
            // and (1.41, 1.41).
            double angle1 = angle + Math.toRadians(45);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle1));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle1));

            double angle2 = angle1 + Math.toRadians(45);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle2));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle2));

            double angle3 = angle2 + Math.toRadians(45);
            vertices[vertexCursor++] = (float) (x1 - -width * Math.sin(angle3));
            vertices[vertexCursor++] = (float) (y1 + -width * Math.cos(angle3));
        }
    }
}
