/*
 * Draws advert markers as textured quads, with one PointTrail per advert image id holding every
 * projected point added for that image. The first advert with a new id builds the group's 64×32
 * texture: it draws a rounded background in the sign's color, the advert bitmap and a cached sign
 * icon onto a canvas. Later adverts with that id only add a point. View updates, drawing and GL
 * release are passed on to every group.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view.layers.route.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SparseArray;

import javax.microedition.khronos.opengles.GL10;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.model.PoiAdvert;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.MapProjection;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.DrawMode;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.gl.MapState;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.render.BitmapTexture;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.PointTrail;
import pl.lorletix.yanosik.mobi.android.common.ui.views.map.scene.TexturedNode;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Warstwa ze znacznikami
 */
public class LabelMarkerLayer extends TexturedNode {

    private MapProjection projection;

    /**
     * Punkty ze znacznikami
     */
    private SparseArray<PointTrail> markers;

    /**
     * Shared by all instances; addLabel changes its color for each new group, so this static state
     * keeps changing after class setup.
     */
    private static Paint paint = null;

    /**
     * Each pair belongs to one quad vertex, in the same order; the two vertices at y = -0.1 take v
     * = 1.
     */
    private static float[] texCoords = null;

    // cache dla ikon
    private static SparseArray<Bitmap> iconCache = null;

    /**
     * Decodes a drawable resource through the application context; returns null when no context is
     * available or decoding throws.
     */
    private static Bitmap loadIcon(int resId) {
        try {
            Context ctx = YanosikApplication.getAppContext();
            if (ctx != null)
                return BitmapFactory.decodeResource(ctx.getResources(), resId);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    static {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setFakeBoldText(false);
        paint.setAlpha(255);
        paint.setColor(Color.rgb(175, 211, 255));
        texCoords = new float[]{
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0f
        };
        iconCache = new SparseArray<>();
    }

    public LabelMarkerLayer(MapProjection projection) {
        super();
        this.projection = projection;
        markers = new SparseArray<>();
    }

    public void addLabel(PoiAdvert marker) {
        // An advert without a bitmap adds no point at all, not even to a group that already
        // exists.
        if (paint == null || marker.getBitmap() == null)
            return;
        int id = marker.getImageId();
        PointTrail markersSet = markers.get(id);
        if (markersSet == null) {
            markersSet = new PointTrail();
            // The image id is the only key, so a later advert with the same id but a different
            // sign reuses the first texture.
            markers.append(id, markersSet);
            Bitmap combinedBmp = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(combinedBmp);
            paint.setColor(marker.getSign().getColor());
            // Centres the advert bitmap in the 64 px width, shifted 2 px right. With a 24 px
            // bitmap, offset is 32 - 12 + 2 = 22 and the background ends at 32 + 12 = 44; the
            // halving is integer division, so odd widths round down.
            float offset = (64 / 2.0f) - (marker.getBitmap().getWidth() / 2) + 2;
            float iconEnd = (64 / 2.0f) + (marker.getBitmap().getWidth() / 2);
            RectF rect = new RectF(0, 0, iconEnd, 32);
            canvas.drawRoundRect(rect, 4, 4, paint);
            canvas.drawBitmap(marker.getBitmap(), offset, 0, paint);
            Bitmap icon = iconCache.get(marker.getSign().getId());
            if (icon == null) {
                icon = loadIcon(marker.getSign().getIconRes());
                // A failed load stores null, which get also returns, so the load is tried again
                // for the next new image id with that sign.
                iconCache.put(marker.getSign().getId(), icon);
            }
            if (icon != null) {
                // The icon is centred vertically and placed around half the offset, in the gap
                // left of the advert bitmap; an offset of 22 puts its centre at x = 11.
                canvas.drawBitmap(icon, (offset / 2) - (icon.getWidth() / 2.0f), (32 / 2.0f) - (icon.getHeight() / 2.0f), paint);
            }
            // At 0.4 by 0.2 the quad is wider than it is tall, matching the 2:1 texture, and the
            // vertex order suits a triangle strip.
            float[] quadVertices = new float[]{
                    -0.2f, -0.1f, 0f,
                    -0.2f, 0.1f, 0f,
                    0.2f, -0.1f, 0f,
                    0.2f, 0.1f, 0f

            };

            // userScale is read once here, so a later scale change does not reach groups already
            // built.
            markersSet.setUserScale(userScale);
            markersSet.setRotationEnabled(true);
            BitmapTexture view = new BitmapTexture(combinedBmp, texCoords);
            markersSet.setTexture(view);
            System.gc();
            markersSet.setScaleVertices(false);
            markersSet.setPrimitiveMode(DrawMode.TRIANGLE_STRIP);
            markersSet.setVertices(quadVertices);
        }

        // Every call adds a point, so the same location added twice is drawn twice.
        float x = projection.getPixelX(marker.getPoint().getLongitude());
        float y = projection.getPixelY(marker.getPoint().getLatitude());
        markersSet.addPoint(new PointF(x, y));
    }

    public int countLabels() {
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
        // SparseArray indexes follow ascending key order, so groups are drawn in order of image
        // id.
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
