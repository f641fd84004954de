/*
 * Draws a line chart of the chart view's series. First come horizontal grid lines labelled in km.
 * Then each point gets a vertical text label at the bottom edge, a red dot and a segment of a red
 * polyline. Last, a highlight dot goes on the selected index. All geometry (value to y, index to
 * x, dp and sp conversion, grid step) comes from the chart view. Each point's current spring
 * position is plotted, so redraws during the animation show the points moving.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

class ChartDrawable extends Drawable {

    final LightChartView chartView;
    private Paint paint;
    /**
     * Index of the highlighted point, or -1 for none. No constructor sets it, so it starts at 0
     * and point 0 is highlighted until clearSelection or setSelectedIndex is called.
     */
    private int selectedIndex;

    ChartDrawable(LightChartView chartView) {
        this.paint = new Paint();
        this.chartView = chartView;
        this.paint.setAntiAlias(true);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void clearSelection() {
        this.selectedIndex = -1;
    }

    @Override
    public void draw(Canvas canvas) {
        // The grid and the vertical scale both derive from this maximum.
        final float maxValue = chartView.maxValue(chartView.series);
        final int gridStep = chartView.getGridStep(maxValue);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(chartView.dpToPx(1));
        paint.setTextSize(chartView.spToPx(10));

        paint.setColor(0xFFBCBCBC);
        // Lines run from 0 up to and including maxValue in gridStep increments; e.g. max 25 with
        // step 10 draws lines at 0, 10 and 20. The step must be above zero or the loop never
        // advances. The grid is drawn before the empty-data checks below.
        for (int i = 0; i <= maxValue; i += gridStep) {
            final float y = chartView.valueToY(i, maxValue);
            canvas.drawLine(0, y, chartView.getWidth(), y, paint);
            canvas.drawText(String.valueOf(i).concat(" km"), chartView.getPaddingLeft() / 3f, y - 4, paint);
        }

        // Points and labels are paired by index, so nothing more is drawn unless both are
        // non-empty and equal in length.
        if (chartView.series.length <= 0 || chartView.labels.length <= 0) {
            return;
        }

        if (chartView.series.length != chartView.labels.length) {
            return;
        }


        final Path path = new Path();
        for (int i = 0; i < chartView.series.length; i++) {
            final float x = chartView.indexToX(i);
            final float y = chartView.valueToY(chartView.series[i].getPosition(), maxValue);

            // The baseline y is raised by the text width. The label is rotated -90 degrees and
            // right-aligned, so it then runs upward from the bottom edge.
            final float labelY = chartView.getHeight() - paint.measureText(chartView.labels[i]);
            // Half the text size is added to x so the rotated glyphs, which extend left of the
            // anchor, sit roughly centred on the point's x.
            final float labelOffset = paint.getTextSize() / 2f;

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

            // Save and restore keep the rotation to this label, so the dot and the path use
            // unrotated coordinates.
            canvas.save();

            canvas.rotate(-90, x + labelOffset, labelY);
            if (this.selectedIndex == i) {
                paint.setColor(0xFFE1E1E1);
            } else {
                paint.setColor(0xFFBCBCBC);
            }
            paint.setStrokeWidth(chartView.dpToPx(1));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(chartView.labels[i], x + labelOffset, labelY, paint);
            canvas.restore();

            paint.setColor(0xFFED2E33);
            canvas.drawCircle(x, y, chartView.dpToPx(3.5f), paint);
        }

        // The path is stroked after the loop, so the line is drawn over the dots and labels.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(chartView.dpToPx(2));
        paint.setColor(0xFFED2E33);
        canvas.drawPath(path, paint);

        paint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);

        // Drawn last in the highlight colour so it covers that point's red dot. selectedIndex must
        // be a valid series index here, or the array access throws.
        if (this.selectedIndex != -1) {
            paint.setColor(0xFFE1E1E1);
            canvas.drawCircle(chartView.indexToX(this.selectedIndex),
                    chartView.valueToY(chartView.series[this.selectedIndex].getPosition(), maxValue),
                    chartView.dpToPx(3.5f), paint);
        }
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
