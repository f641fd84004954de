/*
 * Gives the user five seconds, counted in one-second ticks by PoiCancelCountdownTimer, to cancel a
 * POI report. The close button sends the notification through PoiNotifier and the cancel button
 * cancels it. Either way, the screen finishes through a runnable posted to the UI thread, so these
 * helpers and showSeconds can be called from any thread.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.util.Countdown;

public class PoiCancelActivity extends AppActivity {

    TextView timerText;
    Countdown countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_poi_cancel);

        timerText = (TextView) findViewById(ViewIds.poiCancel_timer);

        // 5000 ms in total, with a tick every 1000 ms.
        countdown = new PoiCancelCountdownTimer(this, TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(1));
        countdown.start();
    }

    /**
     * send notification and close window
     */
    final void sendNotificationAndClose() {
        PoiNotifier.sendNotification();

        finishOnUiThread();
    }

    private void cancelNotificationAndClose() {
        PoiNotifier.cancelNotification();

        finishOnUiThread();
    }

    private void finishOnUiThread() {
        runOnUiThread(new PoiCancelFinishRunnable(this));
    }

    /**
     * Tick updates are posted so the timer text is always changed on the UI thread.
     */
    void showSeconds(final long second) {
        runOnUiThread(new PoiCancelCountdownRunnable(this, second));
    }

    public void onCloseClick(View view) {
        sendNotificationAndClose();
    }

    public void onPoiCancelClick(View view) {
        cancelNotificationAndClose();
    }
}
