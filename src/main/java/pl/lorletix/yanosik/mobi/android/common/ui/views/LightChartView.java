/*
 * Draws a compact chart of float values and shows a tooltip for the point the user presses.
 * setChartData builds or refreshes one SpringPoint per value and posts invalidateRunnable;
 * setChartLabels copies the label strings. The grid, touch indicator and tooltip drawables each
 * get this view at construction, and onDraw paints them in that order so the tooltip ends up on
 * top. On a press, onTouchEvent finds the first point within the indicator's radius, shows its
 * value as "N km" beside it and selects its index in the grid. indexToX, valueToY and getGridStep
 * map data into pixel space.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class LightChartView extends View {
    /**
     * Step mantissas for getGridStep, which tries 1, 2, 5, then 10, 20, 50, then 100 and so on.
     */
    private static final int[] steps = {1, 2, 5};
    /**
     * One SpringPoint per chart value; indexToX divides by this length, so it also sets the number
     * of horizontal slots.
     */
    SpringPoint[] series;
    String[] labels;
    private AspectRatioMeasurer measurer;
    private ChartDrawable grid;
    private LabelDrawable tooltip;
    private TouchPointDrawable touchIndicator;
    private Runnable invalidateRunnable;

    public LightChartView(Context context) {
        this(context, null);
    }

    public LightChartView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightChartView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onMeasure takes its final size from this measurer, built with a ratio of 1.333333333
        // (4:3).
        measurer = new AspectRatioMeasurer(this, 1.333333333f);
        // Empty arrays rather than null, so maxValue and the touch loop do nothing until data
        // arrives.
        series = new SpringPoint[0];
        labels = new String[0];
        invalidateRunnable = new AnimationRunnable(this);
        tooltip = new LabelDrawable(this);
        // Alpha 0xc0 is 192 of 255, so the tooltip is partly see-through over the grid.
        tooltip.setAlpha(0xc0);
        touchIndicator = new TouchPointDrawable(this);
        // Hidden until ACTION_DOWN shows it at the touch point.
        touchIndicator.setVisible(false, false);
        grid = new ChartDrawable(this);
    }

    public void setChartData(float[] values) {
        long animationTime = AnimationUtils.currentAnimationTimeMillis();
        // New points are created only when the value count changes; with the same count the
        // existing SpringPoint objects are reused. values must not be null, since its length is
        // read here.
        if(series == null || series.length != values.length) {
            Logger.logInfo("ChartView - set others without animation");
            series = new SpringPoint[values.length];
            for (int i = 0; i < values.length; i++) {
                series[i] = new SpringPoint(this, 70, 0.3f);
                // Position and target get the same value and timestamp.
                series[i].setPosition(values[i], animationTime);
                series[i].setTarget(values[i], animationTime);
            }
        } else {
            Logger.logInfo("ChartView - set other with animation");
            for (int i = 0; i < values.length; i++) {
                series[i].setPosition(values[i], animationTime);
                series[i].setTarget(values[i], animationTime);
            }
        }
        // Selection and tooltip are cleared because a held index or text could refer to data that
        // has been replaced.
        grid.clearSelection();
        tooltip.setVisible(false, false);
        // Removing first leaves at most one pending copy of the runnable when data is set several
        // times in a row.
        removeCallbacks(invalidateRunnable);
        post(invalidateRunnable);
    }

    public void setChartLabels(String[] labels) {
        // Copying the array means later changes to the caller's array do not reach the chart; a
        // null argument throws here.
        this.labels = labels.clone();
        grid.clearSelection();
        tooltip.setVisible(false, false);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;

        // Touch coordinates in pixels
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float topValue = maxValue(series);
                // Points are scanned in index order. Each miss hides the tooltip and clears the
                // selection, and the first hit fills it and stops the loop, so a later miss cannot
                // undo an earlier hit.
                for (int i = 0; i < series.length; i++) {
                    float seriesX = indexToX(i);
                    float seriesY = valueToY(series[i].getPosition(), topValue);





                    if (!isWithinRadius(seriesX, seriesY, touchX, touchY, touchIndicator.getRadius())) {
                        tooltip.setVisible(false, false);
                        grid.clearSelection();
                        continue;
                    }
                    // The current position is cut to an int, so 42.9 shows as "42 km".
                    String text = String.valueOf(Float.valueOf(series[i].getPosition()).intValue()) + " km";
                    tooltip.setText(text);
                    tooltip.updateBounds();

                    float top;
                    float left;

                    // This reduces to touchY > tooltip height. With a 40 px tooltip, a touch at y
                    // 100 puts the tooltip above the point, and a touch at y 30 puts it below, so
                    // it stays inside the view.
                    if (event.getY() + seriesY > seriesY + tooltip.getBoundsHeight()) {
                        top = seriesY - tooltip.getBoundsHeight() - dpToPx(1.2f);
                    } else {
                        top = seriesY + dpToPx(1.2f);
                    }
                    // This reduces to touchX > tooltip width + 3 × left padding. With an 80 px
                    // tooltip and 10 px padding, a touch at x 200 places it left of the point, and
                    // one at x 90 places it right.
                    if (event.getX() + seriesX > seriesX + tooltip.getBoundsWidth() + getPaddingLeft()*3) {
                        left = seriesX - tooltip.getBoundsWidth() - dpToPx(1.2f);
                    } else {
                        left = seriesX + dpToPx(1.2f);
                    }

                    tooltip.setOffset(left, top);

                    tooltip.setVisible(true, false);

                    grid.setSelectedIndex(i);
                    break;
                }
                // The indicator follows the finger on every press, whether or not a point was hit.
                touchIndicator.setTouchPoint(touchX, touchY);
                touchIndicator.setVisible(true, false);
                invalidate();
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchIndicator.setVisible(false, false);
                // The indicator is hidden now, but the redraw that removes it comes 400 ms later,
                // so it stays visible briefly after release.
                postInvalidateDelayed(400);
                handled = true;
                break;
            default:
                handled = super.onTouchEvent(event);
                break;
        }
        return handled;
    }

    private boolean isWithinRadius(float x1, float y1, float x2, float y2, float radius) {
        float xDelta = x2 - x1;
        float yDelta = y2 - y1;
        float distance = xDelta*xDelta + yDelta*yDelta;

        // Squared distance is compared with the squared radius, which avoids a square root; a
        // touch exactly on the circle counts as a hit.
        return Float.compare(distance, radius*radius) <= 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Without a height constraint, ask for the suggested minimum height plus padding.
            int desiredHeight = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.UNSPECIFIED);
        }
        // With an UNSPECIFIED height, the spec carries the padded minimum height as a hint; the
        // measurer decides the actual size.
        measurer.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

    String modeName(int mode) {
        switch (mode) {
            // Any mode other than EXACTLY or AT_MOST is reported as UNSPECIFIED.
            case MeasureSpec.EXACTLY:
                return "EXACTLY";
            case MeasureSpec.AT_MOST:
                return "AT_MOST";
            default:
                return "UNSPECIFIED";
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        grid.draw(canvas);
        touchIndicator.draw(canvas);
        tooltip.draw(canvas);
    }

    float indexToX(float index) {
        // The plot starts at 3 × left padding. With width 400 and 10 px padding on each side, the
        // usable width is 360, so index 2 of 4 maps to 30 + 180 = 210. Index n − 1 stops one slot
        // short of the right edge.
        return (getWidth() - getPaddingLeft() * 3 - getPaddingRight()) * (index / series.length) + getPaddingLeft() * 3;
    }

    final float valueToY(float value, float maxValue) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();

        float offset;
        // With a positive maximum, values scale into the padded height. Otherwise the raw value is
        // used as a pixel offset, so an all-zero series lies on the bottom line.
        if (maxValue > 0) {
            offset = (value / maxValue) * height;
        } else {
            offset = value;
        }
        // Y grows downward, so the offset is taken from the bottom. With height 300, padding 20/20
        // and max 100, value 50 gives 260 − 130 + 20 = 150, and value 100 lands on the top
        // padding.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) - offset + getPaddingTop();
    }

    final int getGridStep(float availableDistance){
        Logger.logInfo("ChartView - getLineDistance(" + availableDistance + ")");
        int line;
        int linesCount;
        int multiplier = 1;
        int idx = 0;
        // Steps grow until the distance needs 1 to 7 lines, where lines = ceil(distance / step) +
        // 1. For 23: step 1 gives 24 lines, step 2 gives 13, and step 5 gives 6, so 5 is returned.
        do {
            line = multiplier * steps[idx];
            linesCount = (int) Math.ceil(availableDistance / line) + 1;
            if (++idx == steps.length) {
                multiplier *= 10;
                idx = 0;
            }
        } while (linesCount < 1 || linesCount > 7);
        return line;
    }

    float maxValue(SpringPoint[] series) {
        if (series.length > 0) {
            float max = series[0].getPosition();
            for (int i = 1; i < series.length; i++) {
                if (series[i].getPosition() > max) {
                    max = series[i].getPosition();
                }
            }
            return max;
        }
        // An empty series gives 0, and valueToY then uses the raw offset branch.
        return 0;
    }

    /**
     * Converts density-independent units with this view's display metrics; spToPx also applies the
     * user's font scale.
     */
    final float dpToPx(float dp) {
        return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    final float spToPx(float sp) {
        return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
