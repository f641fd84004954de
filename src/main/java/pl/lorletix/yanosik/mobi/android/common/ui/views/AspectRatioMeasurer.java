/*
 * Computes a view size that keeps a fixed width-to-height ratio from Android measure specs and
 * caches the result. onMeasure must run before either getter; otherwise the getters throw
 * IllegalStateException because the cached sizes are still null. Each measure pass also logs the
 * offered sizes, the chosen sizes and the mode names through the chart view.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.View;

import java.util.Locale;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AspectRatioMeasurer {

    /**
     * Boxed so that null can mean "not yet measured"; ensureMeasured relies on this.
     */
    private Integer measuredWidth;
    private Integer measuredHeight;
    final LightChartView chartView;
    /**
     * Width divided by height, so 2.0 means twice as wide as tall; the branches below divide by
     * it, so it must be non-zero.
     */
    private double aspectRatio;

    public AspectRatioMeasurer(LightChartView chartView, double viewAspectRatio) {
        this.chartView = chartView;
        this.aspectRatio = viewAspectRatio;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureWithRatio(widthMeasureSpec, heightMeasureSpec, this.aspectRatio);
    }

    private void measureWithRatio(int widthMeasureSpec, int heightMeasureSpec, double viewAspectRatio) {
        int modeWidth = View.MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = View.MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        if ((modeHeight == View.MeasureSpec.EXACTLY) && (modeWidth == View.MeasureSpec.EXACTLY)) {
            // Both sizes are fixed, use them as given
            this.measuredWidth = widthSize;
            this.measuredHeight = heightSize;
        } else if (modeHeight == View.MeasureSpec.EXACTLY) {
            // Height is fixed, so width is height times the ratio, capped at the offered width.
            // Height is then recomputed from the capped width and may shrink. E.g. height 100 at
            // ratio 2 with width 300 gives 200×100; with width 150 it gives 150×75.
            this.measuredWidth = (int) Math.min(widthSize, heightSize * viewAspectRatio);
            this.measuredHeight = (int) (this.measuredWidth / viewAspectRatio);
        } else if (modeWidth == View.MeasureSpec.EXACTLY) {
            // Getting width, calculating height
            this.measuredWidth = widthSize;
            // Height ignores heightSize here; e.g. width 300 at ratio 2 always gives height 150.
            this.measuredHeight = (int) (widthSize / viewAspectRatio);
        } else {
            // Measuring both width and height dynamically
            if (widthSize > heightSize * viewAspectRatio) {
                this.measuredHeight = heightSize;
                this.measuredWidth = (int) (this.measuredHeight * viewAspectRatio);
            } else {
                this.measuredWidth = widthSize;
                this.measuredHeight = (int) (this.measuredWidth / viewAspectRatio);
            }
        }

        Logger.logInfo(String.format(Locale.getDefault(),
                "ChartView - ViewAspectRatio(%.6f) - (%d, %d) -> (%d, %d) [%s, %s]",
                viewAspectRatio,
                widthSize, heightSize,
                this.measuredWidth, this.measuredHeight,
                this.chartView.modeName(modeWidth), this.chartView.modeName(modeHeight)));
    }

    public int getMeasuredWidth() {
        ensureMeasured(this.measuredWidth);
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        ensureMeasured(this.measuredHeight);
        return this.measuredHeight;
    }

    /**
     * Shared guard for both getters; it is checked per dimension, but both are assigned together
     * in every branch.
     */
    private void ensureMeasured(Integer value) {
        if (value == null) {
            throw new IllegalStateException("You need run measure() before get measured width or height");
        }
    }
}
