/*
 * Drives a chart animation one frame at a time. Each run moves every spring point in the chart's
 * series forward to the current animation time. It posts itself again 20 ms later while any point
 * is still moving. It always requests a redraw, so the final settled frame is drawn too.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.view.animation.AnimationUtils;

class AnimationRunnable implements Runnable {
    final LightChartView chartView;

    AnimationRunnable(LightChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void run() {
        boolean needsUpdate = false;
        final long currentTime = AnimationUtils.currentAnimationTimeMillis();

        for (SpringPoint point : this.chartView.series) {
            point.update(currentTime);
            if (!point.isSettled()) {
                needsUpdate = true;
            }
        }

        if (needsUpdate) {
            this.chartView.postDelayed(this, 20L);
        }

        this.chartView.invalidate();
    }
}
