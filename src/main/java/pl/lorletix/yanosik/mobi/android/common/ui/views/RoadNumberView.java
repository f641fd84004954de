/*
 * Draws a road-number badge as a rounded rectangle with a border and centred bold text. setText
 * keeps the part before the first comma and picks a colour scheme. Numbers starting with A or S,
 * or plain numbers below 100, get a red fill with white border and text. Other plain numbers get a
 * yellow fill with black border and text. onDraw applies the chosen scheme on each draw: first the
 * border rectangle, then the inset fill, then the text.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;

public class RoadNumberView extends View {
    private Paint fillPaint;
    private Paint strokePaint;
    private RectF bounds;
    /**
     * Fill colour for the default scheme; alternateColor is used when setText clears
     * useDefaultColors.
     */
    private int defaultColor = Color.rgb(237, 34, 36);
    private int alternateColor = Color.rgb(250, 253, 74);
    private String text = "S6";
    private boolean useDefaultColors = true;
    /**
     * These sizes are in dp here and become pixels in initPaints, so they must not be converted
     * again.
     */
    private float innerRadius = 4;
    private float outerRadius = 4.5f;
    private float borderWidth = 1;
    private int textColor = Color.BLACK;

    public RoadNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RoadNumberView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(defaultColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT_BOLD);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        bounds = new RectF();
        // Placeholder size only; onDraw resets the bounds to the view size before each draw.
        bounds.set(0, 0, 100, 46);

        // Resources come from the application context, not the view's context, for the dp
        // conversion.
        Resources r = YanosikApplication.getAppContext().getResources();
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, innerRadius, r.getDisplayMetrics());
        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, outerRadius, r.getDisplayMetrics());
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, r.getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(0, 0, this.getWidth(), this.getHeight());
        if (useDefaultColors) {
            fillPaint.setColor(defaultColor);
            strokePaint.setColor(Color.WHITE);
            textColor = Color.WHITE;
        } else {
            fillPaint.setColor(alternateColor);
            strokePaint.setColor(Color.BLACK);
            textColor = Color.BLACK;
        }
        // The border is a full-size rectangle painted in the stroke colour. Insetting by
        // borderWidth and painting the fill on top leaves a ring of that width.
        canvas.drawRoundRect(bounds, outerRadius, outerRadius, strokePaint);
        bounds.inset(borderWidth, borderWidth);
        canvas.drawRoundRect(bounds, innerRadius, innerRadius, fillPaint);

        // fillPaint draws the text as well, so its colour is switched to textColor here and reset
        // at the start of the next draw.
        fillPaint.setTextSize(this.getHeight() * .85f);
        fillPaint.setColor(textColor);

        Rect boundsText = new Rect();
        fillPaint.getTextBounds(text, 0, text.length(), boundsText);

        float textWidth = fillPaint.measureText(text);
        float x =  this.getWidth() / 2 - textWidth / 2;
        // The baseline sits half the glyph height below the centre, which centres the glyph box
        // vertically.
        int y = this.getHeight() / 2 + (boundsText.bottom - boundsText.top) / 2;
        canvas.drawText(text, x, y, fillPaint);
    }

    public void setText(String text) {
        // Only the first comma-separated number is kept, so "S7,E77" shows as "S7". The text must
        // not be empty, because charAt(0) is read next.
        text = text.split(",")[0];
        // Short-circuit order matters: "A2" and "S8" never reach parseInt. "123" switches to the
        // alternate scheme, and "12" stays on the default one.
        if (text.charAt(0) != 'A' && text.charAt(0) != 'S' && Integer.parseInt(text) >= 100) {
            useDefaultColors = false;
        } else {
            useDefaultColors = true;
        }
        this.text = text;
        invalidate();
    }
}
