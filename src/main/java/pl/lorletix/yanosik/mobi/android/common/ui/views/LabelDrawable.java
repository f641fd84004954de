/*
 * Draws a text tag: white text on a grey rounded rectangle, placed at an offset on the canvas. The
 * caller sets the text, then calls updateBounds to size the box to the text plus 4 dp padding on
 * each side. It can read that size to place the tag before setting the offset. Drawing is skipped
 * while the drawable is invisible, and setAlpha fades box and text together.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class LabelDrawable extends Drawable {

    final LightChartView chartView;
    private String text = "";
    /**
     * Box in local coordinates, always starting at 0,0; draw applies the offset by translating the
     * canvas.
     */
    private RectF textBounds = new RectF();
    /**
     * Captured once at 13 sp in the constructor; if the text size changes later, these metrics no
     * longer match.
     */
    private Paint.FontMetrics fontMetrics;
    private Paint backgroundPaint;
    private Paint textPaint;
    private float offsetX;
    private float offsetY;
    private float paddingLeft;
    private float paddingTop;
    private float paddingRight;
    private float paddingBottom;

    LabelDrawable(LightChartView chartView) {
        this.chartView = chartView;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(0xFFBCBCBC);
        this.backgroundPaint.setStrokeWidth(2.0f);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setAntiAlias(true);

        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(chartView.spToPx(13));
        this.fontMetrics = this.textPaint.getFontMetrics();

        this.paddingLeft = chartView.dpToPx(4);
        this.paddingTop = chartView.dpToPx(4);
        this.paddingRight = chartView.dpToPx(4);
        this.paddingBottom = chartView.dpToPx(4);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Must run after setText, because changing the text does not resize the box. Height uses only
     * ascent and descent, not leading. E.g. text 40 px wide with ascent -12, descent 3 and 4 px
     * padding gives a box of 48×23.
     */
    public void updateBounds() {
        final float contentWidth = this.textPaint.measureText(text);
        final float contentHeight = Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent);

        this.textBounds.left = 0;
        this.textBounds.top = 0;
        this.textBounds.right = contentWidth + this.paddingLeft + this.paddingRight;
        this.textBounds.bottom = contentHeight + this.paddingTop + this.paddingBottom;
    }

    /**
     * Truncated to int; e.g. a width of 48.7 reports 48.
     */
    public int getBoundsWidth() {
        return (int) this.textBounds.width();
    }

    public int getBoundsHeight() {
        return (int) this.textBounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.isVisible()) {
            return;
        }

        canvas.save();
        canvas.translate(offsetX, offsetY);
        // Clips to the box so the rounded rectangle and text cannot draw past it.
        canvas.clipRect(new Rect(
                (int) this.textBounds.left,
                (int) this.textBounds.top,
                (int) this.textBounds.right,
                (int) this.textBounds.bottom
        ));

        canvas.drawRoundRect(this.textBounds, this.chartView.dpToPx(3), this.chartView.dpToPx(3), this.backgroundPaint);
        // The baseline sits the descent plus bottom padding above the box bottom; e.g. a 23 px box
        // with descent 3 and padding 4 puts it at 16, which equals top padding plus ascent.
        canvas.drawText(this.text, this.paddingLeft, this.textBounds.bottom - this.fontMetrics.descent - this.paddingBottom, this.textPaint);

        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.backgroundPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
