/*
 * Base main-screen activity that wires a MainMenuController to itself and forwards lifecycle, key
 * and button events to it. onCreate builds the controller and keeps non-zero LATITUDE and
 * LONGITUDE intent extras as a pending target. logResume binds the controller's services, lets the
 * subclass set up the menu, then starts navigation to that target once. Subclasses supply
 * setupMenu and trackMainScreen. The three POI handlers switch the NORMAL_POI type in PoiManager,
 * and onRestart relaunches the activity after a saved language change.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.ScreenMetrics;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public abstract class MainActivityBase extends AppActivity implements MainView {

    private MainMenuController menuController;
    /**
     * Null unless onCreate found usable coordinates. logResume consumes it and sets it back to
     * null, so navigation starts once per creation rather than on every resume.
     */
    private Coordinates pendingCoordinates = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ScreenMetrics.init(this);

        menuController = new MainMenuController(this);
        // The controller calls resetMapView on this view from its primary action, so the view has
        // to be set before that action can fire.
        menuController.setView(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            Logger.logInfo("Geouri: " + b.toString());
            // Bundle.getDouble returns 0 for a missing key, so a missing extra looks like a zero
            // coordinate and the check below drops it. For example, LATITUDE 52.2 with no
            // LONGITUDE keeps no target.
            double latitude = b.getDouble("LATITUDE");
            double longitude = b.getDouble("LONGITUDE");
            if (latitude != 0d && longitude != 0d) {
                pendingCoordinates = new Coordinates(latitude, longitude);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        menuController.clearSpeed();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Relaunches with the same intent, so onCreate reads its LATITUDE and LONGITUDE extras
        // again. Animations are switched off before and after finish, and also through the intent
        // flag.
        if (AppRegistry.getCameraSource() != null) {
            if (LanguageManager.getInstance().isSaved()) {
                LanguageManager.resetFlags();
                final Intent intent = getIntent();
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void logResume() {
        super.logResume();

        menuController.bindServices();

        setupMenu();

        if (pendingCoordinates != null) {
            openWhenStorageReady(true);
            NaviManager.startNavigation(pendingCoordinates);
            pendingCoordinates = null;
        }
    }


    protected abstract void trackMainScreen();

    @Override
    protected void logPause() {
        super.logPause();
        // The controller's onStop runs here on pause, while the activity's own onStop only clears
        // the speed.
        menuController.onStop();
        trackMainScreen();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the controller returns true. When it returns false,
        // the press stops here.
        if (menuController.handleBack()) {
            super.onBackPressed();
        }
    }

    public void onShowMap(View v) {
        openWhenStorageReady(false);
    }

    @Override
    public void resetMapView() {
        openWhenStorageReady(false);
    }

    public void onMenuClick(View v) {
        // When the app is enabled, the menu button only toggles the side menu. Otherwise it
        // opens the main screen.
        if (AppRegistry.isEnabled()) {
            menuController.toggleSideMenu();
        } else {
            openMainScreen();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result;
        // The hardware menu key always toggles the side menu and consumes the event. onMenuClick,
        // by contrast, checks AppRegistry.isEnabled first.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            menuController.toggleSideMenu();
            result = true;
        } else {
            result = super.onKeyUp(keyCode, event);
        }

        return result;
    }

    protected abstract void setupMenu();

    protected MainMenuController getMenuController() {
        return menuController;
    }

    public void onClosePoi(View v) {
        PoiManager.refreshPoiType(PoiAnalyzerType.NORMAL_POI);
    }

    public void onConfirmPoi(View v) {
        PoiManager.enablePoiType(PoiAnalyzerType.NORMAL_POI);
    }

    public void onCancelPoi(View v) {
        PoiManager.disablePoiType(PoiAnalyzerType.NORMAL_POI);
    }
}
