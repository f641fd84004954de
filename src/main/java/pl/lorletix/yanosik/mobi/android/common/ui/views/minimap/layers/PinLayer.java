/*
 * Draws one pin bitmap with its bottom-centre on the given coordinates, or on the layer's centre
 * when none are set. The paint, point and bitmap are static, so every PinLayer shares them and
 * each new instance replaces the shared point and bitmap.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import pl.lorletix.yanosik.mobi.android.R;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;

public class PinLayer extends MapLayer {

    private Coordinates coordinates;

    private static Point point;
    private static Bitmap bitmap;
    private int pinResId = R.drawable.map_pin_green;
    private static Paint paint;

    public PinLayer() {
        // Only the first instance builds the paint; later instances reuse it.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xffb1934c);
            paint.setStyle(Paint.Style.STROKE);
        }
        bitmap = BitmapFactory.decodeResource(YanosikApplication.getAppContext().getResources(), R.drawable.map_pin_red);
        point = new Point();
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setPinResource(int resId) {
        this.pinResId = resId;
    }

    @Override
    public void draw(Canvas canvas) {
        if (coordinates == null) {
            // The bitmap's bottom-centre lands on the layer centre: a 100x80 layer with a 20x30
            // bitmap gives x = 50 - 10 = 40 and y = 40 - 30 = 10.
            point.x = getWidth() / 2 - bitmap.getWidth() / 2;
            point.y = getHeight() / 2 - bitmap.getHeight();
        } else {
            // This branch calls the map view directly, so a map view must be attached whenever
            // coordinates are set.
            point.x = (int) getMapView().lonToX(coordinates.getLongitude()) - bitmap.getWidth()/ 2;
            point.y = (int) getMapView().latToY(coordinates.getLatitude()) - bitmap.getHeight();
        }

        // The pinResId bitmap is decoded on every draw and replaces the shared bitmap; the offsets
        // above used the bitmap held before this line, which on the first draw is the red pin
        // decoded in the constructor.
        bitmap = BitmapFactory.decodeResource(YanosikApplication.getAppContext().getResources(), pinResId);

        canvas.drawBitmap(bitmap, point.x, point.y, paint);
    }

}
