/*
 * Draws points of interest as small textured squares, with one PointTrail per POI category
 * collecting the projected position of every element in that category. A category's texture comes
 * from MarkerType for that category, and its scale comes from the size given to the constructor.
 * All groups share one static vertex buffer built once at class load. View updates, drawing and GL
 * release are passed on to each group.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers;

import android.graphics.PointF;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiElement;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.BitmapTexture;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.MarkerType;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.PointTrail;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.TexturedNode;

/**
 * Warstwa ze znacznikami
 */
public class PointMarkerLayer extends TexturedNode {
    private MapProjection projection;
    /** Punkty ze znacznikami */
    private HashMap<PoiType, PointTrail> markers;

    /**
     * Set as the user scale of each group when it is created.
     */
    private float markerSize;

    /**
     * One buffer object shared by every group of every instance; its position is left at 0 so
     * reads start at the first vertex.
     */
    private static FloatBuffer quadVertices = null;
    private static int vertexCount2 = -1;
    private static float[] texCoords = null;

    static {
        // A 0.2 by 0.2 square centred on the point, in triangle strip order.
        float[] quadVerticesTemp = new float[]{
                -0.1f, -0.1f, 0f,
                -0.1f, 0.1f, 0f,
                0.1f, -0.1f, 0f,
                0.1f, 0.1f, 0f

        };

        texCoords = new float[]{
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.00f
        };

        // Four bytes per float; GL vertex pointers read a direct buffer in native byte order.
        ByteBuffer qvbb = ByteBuffer.allocateDirect(quadVerticesTemp.length * 4);
        qvbb.order(ByteOrder.nativeOrder());
        quadVertices = qvbb.asFloatBuffer();
        quadVertices.put(quadVerticesTemp);
        ((Buffer) quadVertices).position(0);
        // 12 floats at 3 per vertex give 4 vertices.
        vertexCount2 = quadVerticesTemp.length / 3;
    }

    public PointMarkerLayer(MapProjection projection, float markerSize) {
        super();
        this.projection = projection;
        this.markerSize = markerSize;
        markers = new HashMap<>();
    }

    public void addMarker(PoiElement wm) {
        PoiType category = wm.getPoiCategory();
        PointTrail markersSet;
        // The category is the key, so each category is textured once, from its first element;
        // later elements never change the texture.
        if (markers.containsKey(category))
            markersSet = markers.get(category);
        else {
            markersSet = new PointTrail();
            markers.put(category, markersSet);
            MarkerType type = MarkerType.fromNetworkType(wm.getPoiCategory());
            BitmapTexture view = new BitmapTexture(type, texCoords);
            markersSet.setTexture(view);
            markersSet.setUserScale(markerSize);
            markersSet.setRotationEnabled(true);
            markersSet.setPrimitiveMode(DrawMode.TRIANGLE_STRIP);
            markersSet.setVertexBuffer(quadVertices);
            markersSet.setVertexCount(vertexCount2);
        }
        // Positions are projected when they are added and nothing in this class projects them
        // again.
        float x = projection.getPixelX(wm.getLocation().getLongitude());
        float y = projection.getPixelY(wm.getLocation().getLatitude());
        markersSet.addPoint(new PointF(x, y));
    }

    public int countMarkers() {
        return markers.size();
    }

    @Override
    public void setView(MapState view) {
        for (Map.Entry<PoiType, PointTrail> me : markers.entrySet()) {
            PointTrail markersSet = me.getValue();
            markersSet.setView(view);
        }
    }

    @Override
    public void draw(GL10 gl) {
        // HashMap iteration order is not defined, so the order in which categories are drawn is
        // not fixed.
        for (Map.Entry<PoiType, PointTrail> me : markers.entrySet()) {
            PointTrail markersSet = me.getValue();
            markersSet.draw(gl);
        }
    }

    @Override
    public void releaseResources(GL10 gl) {
        for (Map.Entry<PoiType, PointTrail> me : markers.entrySet()) {
            PointTrail markersSet = me.getValue();
            markersSet.releaseResources(gl);
        }
    }
}
