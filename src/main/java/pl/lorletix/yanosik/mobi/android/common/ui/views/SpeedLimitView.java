/*
 * Shows a speed-limit sign: a white disc with a red ring and a number or a text label centred in
 * it. The layout inflated into this LinearLayout supplies a TextView that setSpeedLimit and
 * setOtherDrawing always hide, so the value shown is the one onDraw paints. onSizeChanged stores
 * the size and the base text size that onDraw uses. setSpeedLimit hides the whole view for a limit
 * of zero or less unless the "other" mode is on.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class SpeedLimitView extends LinearLayout {

    private PointF center;

    private Paint paint;

    private int speedLimit = 50;
    private TextView speedLimitText;
    private Rect textBounds = new Rect();

    private int viewWidth;
    private int viewHeight;

    private float textSize;

    private boolean otherDrawing;

    public SpeedLimitView(Context context) {
        super(context);
        // Inflation from XML calls onFinishInflate itself; the one-argument constructor calls it
        // directly so the child layout is also added when the view is built in code.
        onFinishInflate();
        initPaint();
    }

    public SpeedLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
            li.inflate(Layouts.speed_limit_view, this);
            // A LinearLayout skips onDraw by default; this enables the custom drawing.
            this.setWillNotDraw(false);
            speedLimitText = (TextView) findViewById(ViewIds.speedLimitTv);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    private void initPaint() {
        center = new PointF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before initPaint runs, paint is still null, so the drawing is skipped.
        if (paint != null) {

            center.x = ((float) getWidth()) / 2;
            center.y = ((float) getHeight()) / 2;

            // The disc fits the shorter side. For 120 × 100 the centre is (60, 50), the radius 50
            // and the ring 50/6 ≈ 8.3 px wide.
            final float radius = Math.min(center.x, center.y);
            float stroke = radius / 6;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            canvas.drawCircle(center.x, center.y, radius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(stroke);

            // The ring is centred at radius − stroke/2, so its outer edge meets the disc's edge
            // instead of spilling past it.
            canvas.drawCircle(center.x, center.y, radius - stroke / 2, paint);

            String textToDraw;
            if (otherDrawing) {
                textToDraw = getResources().getString(StringResources.speed_limit_other);
                // The label is drawn at 65% of the numeric text size, which is itself 55% of the
                // height.
                paint.setTextSize(textSize * 0.65f);
            } else {
                textToDraw = String.valueOf(this.speedLimit);
                paint.setTextSize(textSize);
            }

            paint.getTextBounds(textToDraw, 0, textToDraw.length(), textBounds);

            float y = viewHeight / 2
                    + (textBounds.bottom - textBounds.top) / 2;
            float textWidth = paint.measureText(textToDraw);
            float x = viewWidth / 2 - textWidth / 2;

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // The stroke width is set back to 1 so the ring width does not thicken the text. Fake
            // bold stays on the paint for later draws.
            paint.setStrokeWidth(1);
            paint.setFakeBoldText(true);
            canvas.drawText(textToDraw, x, y, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.textSize = h * 0.55f;
    }

    public void setOtherDrawing(boolean isOther) {
        this.otherDrawing = isOther;
        // This takes effect on the next draw; it does not invalidate the view.
        speedLimitText.setVisibility(GONE);
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
        // A positive limit with the child present updates it and shows the view. Otherwise the
        // view is hidden unless "other" mode is on, because that mode needs no number.
        if (speedLimitText != null && speedLimit > 0) {
            speedLimitText.setText(String.valueOf(speedLimit));
            setVisibility(VISIBLE);
        } else if (!otherDrawing) {
            setVisibility(GONE);
        }
        // The child is hidden whatever branch ran above, because onDraw paints the number.
        speedLimitText.setVisibility(GONE);
        invalidate();
    }

    public int getSpeedLimit() {
        return speedLimit;
    }
}
