/*
 * Marks a touch location with two translucent white circles and a red centre point. The circles
 * are sized from the device's scaled touch slop and edge slop. The owner sets the point and
 * toggles visibility; draw does nothing while invisible.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

class TouchPointDrawable extends Drawable {
    final LightChartView chartView;
    private Paint paint;
    private int touchSlop;
    private int edgeSlop;
    private float touchX;
    private float touchY;

    TouchPointDrawable(LightChartView chartView) {
        this.paint = new Paint();
        this.chartView = chartView;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.chartView.dpToPx(2));

        final ViewConfiguration config = ViewConfiguration.get(chartView.getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.edgeSlop = config.getScaledEdgeSlop();
    }

    public void setTouchPoint(float x, float y) {
        this.touchX = x;
        this.touchY = y;
    }

    /**
     * Two thirds of the touch slop; e.g. a slop of 24 px gives a radius of 16.
     */
    public float getRadius() {
        return this.touchSlop / 1.5f;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.isVisible()) {
            return;
        }

        paint.setColor(0x80FFFFFF);
        canvas.drawCircle(this.touchX, this.touchY, getRadius(), paint);
        canvas.drawCircle(this.touchX, this.touchY, this.edgeSlop / 2f, paint);

        paint.setColor(0xffff0000);
        // The point takes the 2 dp stroke width set in the constructor, so it shows as a small red
        // mark.
        canvas.drawPoint(touchX, touchY, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
