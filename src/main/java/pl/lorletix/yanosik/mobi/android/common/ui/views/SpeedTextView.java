/*
 * Draws a speed as centred text in a bundled font. The colour depends on how far the speed exceeds
 * a reference limit: red at 10 or more over, orange at 5 or more, otherwise the default colour.
 * updateReference sets that limit from the highest speed limit among NORMAL_POI statuses, and
 * reset clears it. Text size comes from the view height in onSizeChanged, so setSmallMode only
 * affects sizes computed after it is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;

public class SpeedTextView extends View {

    private Paint paint;
    private String speedText = "0";
    private boolean smallMode;
    private int viewWidth;
    private int viewHeight;
    private Rect textBounds = new Rect();
    private int defaultColor = Color.WHITE;
    private float bigTextSize;
    private float smallTextSize;
    /**
     * Zero means no reference, and setSpeed then always uses the default colour.
     */
    private int referenceSpeed;

    public SpeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(80);
        paint.setAntiAlias(true);
        if (!isInEditMode()) { // Font not allowed in layout library
            paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Bebas-Neue.ttf"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(bigTextSize);
        paint.getTextBounds(speedText, 0, speedText.length(), textBounds);
        // The baseline is half the glyph height below the centre; measureText gives the width used
        // to centre horizontally.
        float y = viewHeight / 2 + (textBounds.bottom - textBounds.top) / 2;
        float textWidth = paint.measureText(speedText);
        float x = viewWidth / 2 - textWidth / 2;

        paint.setTextSize(smallTextSize);

        paint.setTextSize(bigTextSize);
        // The baseline is raised by 3% of its own y, so a baseline at 60 is drawn at 58.2.
        canvas.drawText(speedText, x, y - 0.03f * y, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        if (this.smallMode) {
            // At height 100, small mode gives big text 86 and small 15, and normal mode gives 115
            // and 20. Big text can exceed the view height in normal mode.
            this.bigTextSize = h - h * 0.14f;
            this.smallTextSize = h * 0.15f;
        } else {
            this.bigTextSize = h + h * 0.15f;
            this.smallTextSize = h * 0.2f;
        }
    }

    public void setSpeed(int v) {
        speedText = "" + v;
        // With reference 50: speed 60 turns red, 55 orange and 54 stays in the default colour.
        int diff = v - this.referenceSpeed;
        if (referenceSpeed > 0 && diff >= 10) {
            paint.setColor(0xffff0000);
        } else if (referenceSpeed > 0 && diff >= 5) {
            paint.setColor(0xffff8000);
        } else {
            paint.setColor(this.defaultColor);
        }
        invalidate();
    }

    public void setTextColor(int color) {
        this.defaultColor = color;
        // Replaces the current colour at once, even if an over-limit colour was showing, until the
        // next setSpeed.
        paint.setColor(this.defaultColor);
        invalidate();
    }

    public void setSmallMode(boolean smallMode) {
        this.smallMode = smallMode;
    }

    public void updateReference(PoiAnalyzerType poiType, List<InformStatus> list) {
        // Other analyzer types leave the reference unchanged. An empty list, or limits all zero,
        // give 0 and restore the default colour.
        if (poiType == PoiAnalyzerType.NORMAL_POI) {
            int maxReference = 0;
            for (InformStatus is : list) {
                if (is.getSpeedLimit() > maxReference) {
                    maxReference = is.getSpeedLimit();
                }
            }
            referenceSpeed = maxReference;
            if (referenceSpeed == 0) {
                paint.setColor(this.defaultColor);
            }
        }
    }

    public void reset() {
        this.referenceSpeed = 0;
        // The colour is reset but invalidate is not called, so it shows on the next redraw.
        paint.setColor(this.defaultColor);
    }

}
