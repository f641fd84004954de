/*
 * Draws one bitmap across the full width of the view and exposes the resulting scaled height. The
 * source and destination rectangles are recomputed whenever the bitmap or the view size changes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class AdsBanner extends View {

    private Bitmap adsBitmap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private int adsHeight;

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdsBitmap(Bitmap bitmap) {
        Logger.logInfo("AdsBanner - setAdsBanner: " + bitmap);
        // A null bitmap keeps the old rectangles, but onDraw then draws nothing.
        adsBitmap = bitmap;
        updateLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adsBitmap != null) {
            canvas.drawBitmap(adsBitmap, srcRect, dstRect, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateLayout();
    }

    // scales the bitmap to the view width, keeping its aspect ratio
    private void updateLayout() {
        if (adsBitmap != null) {
            // Example: a 720-pixel-wide view and a 360 by 100 bitmap give scale 2.0, adsHeight 200
            // and a destination of 0,0,720,200. Before layout the width is 0, so the height stays
            // 0 until onSizeChanged runs.
            float scale = (float) getWidth() / (float) adsBitmap.getWidth();
            srcRect = new Rect(0, 0, adsBitmap.getWidth(), adsBitmap.getHeight());
            adsHeight = (int) (scale * adsBitmap.getHeight());
            dstRect = new Rect(0, 0, getWidth(), adsHeight);
        }
        postInvalidate();
    }

    public int getAdsHeight() {
        return adsHeight;
    }
}
