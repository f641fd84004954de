/*
 * Draws advert markers as textured squares, one PointTrail per advert image id, with the texture
 * taken from the first advert's bitmap for that id. Every later advert with the same id only adds
 * its projected point. All groups share one static vertex buffer made at class load. View updates,
 * drawing and GL release are passed on to each group in ascending id order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers;

import android.graphics.PointF;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.BitmapTexture;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.PointTrail;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.TexturedNode;

/**
 * Warstwa ze znacznikami
 */
public class SparseMarkerLayer extends TexturedNode {

    private MapProjection projection;

    /**
     * Punkty ze znacznikami
     */
    private SparseArray<PointTrail> markers;

    /**
     * Shared by every group of every instance; its position is reset to 0 after filling so reads
     * start at the first vertex.
     */
    private static FloatBuffer quadVertices = null;
    private static int vertexCount3 = -1;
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

        // Four bytes per float, in a direct buffer with native byte order as GL vertex pointers
        // expect.
        ByteBuffer qvbb = ByteBuffer.allocateDirect(quadVerticesTemp.length * 4);
        qvbb.order(ByteOrder.nativeOrder());
        quadVertices = qvbb.asFloatBuffer();
        quadVertices.put(quadVerticesTemp);
        ((Buffer) quadVertices).position(0);
        // 12 floats at 3 per vertex give 4 vertices.
        vertexCount3 = quadVerticesTemp.length / 3;
    }

    public SparseMarkerLayer(MapProjection projection) {
        super();
        this.projection = projection;
        markers = new SparseArray<>();
    }

    public void addSparseMarker(PoiAdvert marker) {
        int id = marker.getImageId();
        // get returns null for an id not seen before, and a new group is created for it.
        PointTrail markersSet = markers.get(id);
        if (markersSet == null) {
            markersSet = new PointTrail();
            markers.append(id, markersSet);
            // Only the bitmap of the first advert with this id is used; bitmaps of later adverts
            // with the same id are ignored.
            BitmapTexture view = new BitmapTexture(marker.getBitmap(), texCoords, false);
            markersSet.setTexture(view);
            // userScale is read once here, so groups made before a scale change keep the old
            // value.
            markersSet.setUserScale(userScale);
            markersSet.setRotationEnabled(true);
            markersSet.setPrimitiveMode(DrawMode.TRIANGLE_STRIP);
            markersSet.setVertexBuffer(quadVertices);
            markersSet.setVertexCount(vertexCount3);
        }

        float x = projection.getPixelX(marker.getPoint().getLongitude());
        float y = projection.getPixelY(marker.getPoint().getLatitude());
        // Every call adds a point, duplicates included.
        markersSet.addPoint(new PointF(x, y));
    }

    public int countMarkers() {
        return markers.size();
    }

    @Override
    public void setView(MapState view) {
        for (int i = 0; i < markers.size(); ++i) {
            PointTrail markersSet = markers.valueAt(i);
            markersSet.setView(view);
        }
    }

    @Override
    public void draw(GL10 gl) {
        // SparseArray indexes follow ascending key order, so groups with lower image ids are drawn
        // first.
        for (int i = 0; i < markers.size(); ++i) {
            PointTrail markersSet = markers.valueAt(i);
            markersSet.draw(gl);
        }
    }

    @Override
    public void releaseResources(GL10 gl) {
        for (int i = 0; i < markers.size(); ++i) {
            PointTrail markersSet = markers.valueAt(i);
            markersSet.releaseResources(gl);
        }
    }

}
