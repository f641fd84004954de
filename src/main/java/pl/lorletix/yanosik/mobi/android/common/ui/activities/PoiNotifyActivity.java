/*
 * Asks the user whether to report a POI of the type given in the "extra-poi-type" extra at the
 * current position. The position is taken once, in onCreate, from
 * LocationServiceControl.lastLocation; without the extra or a location the screen finishes at
 * once. A single-thread executor runs PoiClockTask with a PoiNotifyCallback, and releaseExecutor
 * stops it when the user answers or the activity is destroyed. The OK button passes the stored
 * position and type to PoiNotifier.showNotification.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiNotifyActivity extends AppActivity {

    private PoiType poiType;
    private GpsPosition gpsPosition;

    TextView poiTypeText;
    ImageView iconView;
    TextView titleText;

    /**
     * Runs only PoiClockTask; null before setup in onCreate and after releaseExecutor.
     */
    private ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.dialog_poi_notify);

        Logger.logWarning("PoiNotifyActivity -> onCreate");

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("extra-poi-type")) {
            int code = extras.getInt("extra-poi-type");

            poiType = PoiType.fromCode(code);

            Location location = LocationServiceControl.lastLocation;

            if (location == null) {
                Logger.logError("Location is null, so window will be closed");
                finish();
                return;
            }

            // Captured here, so the reported position is where the window opened, not where the
            // user is when pressing OK.
            gpsPosition = new GpsPosition(location);

            // POI type
            poiTypeText = (TextView) findViewById(ViewIds.poiTypeText);

            // icon
            iconView = (ImageView) findViewById(ViewIds.imageIcon);

            // title
            titleText = (TextView) findViewById(ViewIds.title);

            setPoiTypeText(poiType.getLabel(this));
            setIcon(poiType.getIconResource());

            executor = Executors.newSingleThreadExecutor();
            executor.execute(new PoiClockTask(this, new PoiNotifyCallback(this)));

        } else {
            Logger.logError("You should pass PoiNotifyActivity.EXTRA_KEY_POI_TYPE to show notify window.");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.logWarning("PoiNotifyActivity -> onDestroy");

        releaseExecutor();
    }

    /**
     * These setters post their work to the UI thread, so they can be called from any thread,
     * including the executor's.
     */
    protected void setPoiTypeText(final String text) {
        runOnUiThread(new PoiNotifyTextRunnable(this, text));
    }

    protected void setIcon(final int resource) {
        runOnUiThread(new PoiIconUpdater(this, resource));
    }

    protected void setTitleText(final String text) {
        runOnUiThread(new PoiTextUpdater(this, text));
    }

    protected void releaseExecutor() {
        // Synchronized and set to null afterwards, so calls from the buttons and from onDestroy
        // shut the executor down only once. shutdownNow interrupts the running task and drops
        // queued ones.
        synchronized (this) {
            if (executor != null) {
                // stop all enqueued tasks
                Logger.logWarning("PoiNotifyActivity -> Freeing resources");
                executor.shutdownNow();
                executor = null;
            }
        }
    }

    public void onPositiveButton(View v) {
        // ok button pressed
        PoiNotifier.showNotification(this, gpsPosition, poiType);
        releaseExecutor();
        finish();
    }

    public void onNegativeButton(View v) {
        // cancel pressed
        releaseExecutor();
        finish();
    }
}
