/*
 * Keeps checking the GPS source while this screen is open: a timer task runs once a second, and
 * onResume also checks on every return to the screen. The phone animation runs only while the
 * window has focus. The settings button opens the system location settings so the user can turn
 * GPS on.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.config.gps.GpsStatusSource;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * Shows the GPS status screen and closes with RESULT_OK once the GPS source reports it is available.
 */
public class GpsStatusActivity extends AppActivity {
    GpsStatusSource gpsStatusSource;

    private Timer statusTimer;

    private TimerTask statusTask = new GpsVerificatorTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.activity_gps_status);

        // The speed source from AppRegistry also serves as the GPS status source.
        gpsStatusSource = AppRegistry.getSpeedSource();

        statusTimer = new Timer();
        // The first run is after 1000 ms, then one run every 1000 ms on the Timer's own background
        // thread.
        statusTimer.schedule(statusTask, 1000L, 1000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (statusTimer != null) {
			// cancel stops further runs. Nulling the field keeps a repeat onDestroy from touching
			// it.
			statusTimer.cancel();
			statusTimer = null;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			startAnimation();
		} else {
			stopAnimation();
		}
	}

	private void startAnimation() {
		ImageView phoneView = (ImageView) findViewById(ViewIds.gpsStatus_image);
		// If the image is not an AnimationDrawable, no animation is started.
		if (phoneView.getDrawable() instanceof AnimationDrawable) {
			((AnimationDrawable) phoneView.getDrawable()).start();
		}
	}

	private void stopAnimation() {
		ImageView phoneView = (ImageView) findViewById(ViewIds.gpsStatus_image);
		if (phoneView.getDrawable() instanceof AnimationDrawable) {
			((AnimationDrawable) phoneView.getDrawable()).stop();
		}
	}

	public void onGpsSettingsClick(View buttonView) {
		// On return from settings, onResume runs again and checks whether GPS is now on.
		startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2);
	}

    @Override
    protected void onResume() {
        super.onResume();

        // Closes at once if GPS is already on when the screen comes to the front.
        if (gpsStatusSource.isGpsEnabled()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
