/*
 * Base screen for normal-POI alerts, bound to PoiAnalyzerService and fed through onRouteInfo. Each
 * normal-POI update is drawn by a runnable on the UI thread. The activity finishes itself when
 * that update's list is empty. Confirm and cancel enable or disable the normal-POI type through
 * PoiManager and then close. The close buttons and back only ask PoiManager to refresh that type,
 * except the top close button, which opens the launcher screen instead.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.poi.InformStatus;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiAnalyzerService;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;

public abstract class PoiAlertActivity extends Activity implements PoiListener {

    /**
     * Checked in onDestroy: listener removal and unbinding happen only while it is non-null.
     */
    PoiAnalyzerService poiAnalyzer;
    BubbleManager bubbleManager;

    protected ImageView imageView;

    private ServiceConnection poiAlertConnection = new PoiAlertServiceConnection(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.applyVolumeControl(this);
        ActivityUtils.applyWindowFlags(this);

        setContentView(Layouts.activity_poi_alert);

        imageView = (ImageView) findViewById(ViewIds.poiAlertActivity_image);

        bubbleManager = new BubbleManager(this);
        bubbleManager.setScreenMode(ActivityKind.MAIN);

        // Bound through the application context; BIND_AUTO_CREATE starts the analyzer if needed.
        Intent intent = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
        bindService(intent, poiAlertConnection, BIND_AUTO_CREATE);
    }

    public void onClosePoi(View v) {
        // The top layout leads to the launcher screen; any other close view only refreshes the
        // normal-POI type and keeps this screen open.
        if (v.getId() == ViewIds.poiAlert_layoutTop1) {
            openLauncher();
        } else {
            PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
        }
    }

    public void onConfirmPoi(View v) {
        PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);

        finish();
    }

    public void onCancelPoi(View v) {
        PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (poiAnalyzer != null) {
            poiAnalyzer.removePoiListener(this);

            try {
                unbindService(poiAlertConnection);
            } catch (IllegalArgumentException ex) {
                Logger.logException(ex);
            }

            poiAnalyzer = null;
        }

        // Runs whether or not the service was ever bound.
        bubbleManager.clearAlerts();
    }

    final void openLauncher() {
        Class<?> activityClass = NotificationHelper.activityClass;

        // With no launcher class set, nothing happens and this screen stays open.
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            startActivity(intent);

            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Finishes when another app activity is still counted, so the alert does not linger behind
        // it.
        if (AppActivity.getActivityCount() > 0) {
            finish();
        }
    }

    @Override
    public void onRouteInfo(PoiAnalyzerType pt, List<InformStatus> status, boolean rangeChanged) {
        // Only normal-POI updates are drawn. The runnable is posted before finish, so for an empty
        // list it still runs after the close has been requested.
        if (pt == PoiAnalyzerType.NORMAL_POI) {
            runOnUiThread(new PoiAlertNotifyRunnable(this, pt, status, rangeChanged));
        }

        // if list is empty, then close activity
        if (pt == PoiAnalyzerType.NORMAL_POI && status.size() == 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen; it refreshes the normal-POI type like the side close
        // buttons.
        cancelPoi();
    }

    private void cancelPoi() {
        PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
    }

    /**
     * Asks the analyzer to publish its current lists again; they arrive in onRouteInfo.
     */
    void showPendingAlerts() {
        // Requires poiAnalyzer to be set, that is, the service to be bound.
        poiAnalyzer.refreshLocation();
    }
}
