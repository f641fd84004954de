/*
 * Countdown started from the search box. onTick does nothing; when the countdown finishes,
 * onFinish starts a new thread that runs GeocodeSearchRunnable, so the search call runs away from
 * the UI thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.os.CountDownTimer;

class SearchTimer extends CountDownTimer {

    final DashboardControl control;

    SearchTimer(DashboardControl control, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.control = control;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        new Thread(new GeocodeSearchRunnable(this)).start();
    }

}
