/*
 * Advances the recommendation pager one page per tick, wrapping from the last page back to the
 * first.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.widget;

import android.os.CountDownTimer;

class AutoScrollTimer extends CountDownTimer {

    final RecommendationWidgetView widget;

    AutoScrollTimer(RecommendationWidgetView widget, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.widget = widget;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks that arrive before the pager has been assigned do nothing.
        if (widget.recommendPager != null) {
            int nextAdItem = widget.recommendPager.getCurrentItem() + 1;
            // With three pages, page 2 gives 3, which equals the count, so the pager wraps to page
            // 0.
            if (nextAdItem == widget.recommendPager.getAdapter().getCount())
                nextAdItem = 0;
            widget.recommendPager.setCurrentItem(nextAdItem, true);
        }
    }

    @Override
    public void onFinish() {

    }

}
