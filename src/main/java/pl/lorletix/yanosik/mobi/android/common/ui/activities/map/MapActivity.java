/*
 * Base map screen that hosts a MapScreen controller and forwards lifecycle, menu, back, key and
 * activity-result events to it. onCreate reads optional LATITUDE/LONGITUDE extras into
 * pendingCoordinates. The next resume hook starts navigation to them once and clears the field.
 * The map centre survives recreation through the "lat"/"lon" keys written in onSaveInstanceState
 * and read back in onRestoreInstanceState. The full-screen window flag follows the MAP_FULL_SCREEN
 * preference and is re-checked on create and on each resume.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import pl.lorletix.yanosik.mobi.android.common.LanguageManager;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.NewPoiActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public abstract class MapActivity extends AppActivity
{
    private MapScreen mapController;
    
    /**
     * Navigation target taken from the launch intent; set in onCreate, then consumed and nulled in
     * logResume so navigation starts only once.
     */
    private Coordinates pendingCoordinates = null;
    
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so it passes false and no view lookup or layout request
        // happens yet.
        showAutorunPrompt(false);
        
        this.setContentView(Layouts.activity_map);
        
        mapController = new MapScreen(this);
        // Without an available sensor source, the stats button inside the map button bar is
        // removed from the layout.
        if(!AppRegistry.getSensorSource().isAvailable())
            this.findViewById(ViewIds.map_buttons).findViewById(ViewIds.map_stats).setVisibility(View.GONE);

        // The menu button shows the navigation-menu icon when the registry is enabled and the home
        // icon otherwise; onMenuClick branches on the same flag.
        if(AppRegistry.isEnabled())
            mapController.setMenuIcon(DrawableIds.ic_navigation_menu);
        else
            mapController.setMenuIcon(DrawableIds.ic_home);

        
        // if started with geo
        if(getIntent() != null && getIntent().getExtras() != null)
        {
            Logger.logInfo("MainActivity");
            final Bundle extras = getIntent().getExtras();
            // Missing keys read as 0.0, which the check below treats as no target.
            final double lat = extras.getDouble("LATITUDE");
            final double lon = extras.getDouble("LONGITUDE");
            
            // Both coordinates must be non-zero, so a point lying exactly on the equator or the
            // prime meridian is ignored.
            if(lat != 0 && lon != 0)
            {
                pendingCoordinates = new Coordinates(lat, lon);
                
                // do not trigger again
                getIntent().removeExtra("LATITUDE");
                getIntent().removeExtra("LONGITUDE");
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected void logResume()
    {
        super.logResume();
        Logger.logInfo("MapActivity - resume");
        
        // Passing true re-applies the full-screen preference and, if it changed while the screen
        // was away, asks the root view to lay out again.
        showAutorunPrompt(true);
        
        // The map screen resumes before any pending navigation is started.
        mapController.onResume();
        
        if(pendingCoordinates != null)
        {
            NaviManager.startNavigation(pendingCoordinates);
            pendingCoordinates = null;
        }
    }
    
    @Override
    protected void logPause()
    {
        super.logPause();
        Logger.logInfo("MapActivity - pause");
        mapController.onPause();
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        mapController.onStart();
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
        mapController.onStop();
    }
    
    @Override
    protected void onRestart()
    {
        super.onRestart();
        
        // The language check runs only while a camera source exists.
        if(AppRegistry.getCameraSource() != null)
        {
            LanguageManager.getInstance();
            if(LanguageManager.isUpdated())
            {
                LanguageManager.clearUpdated();
                
                // restart the activity
                final Intent intent = getIntent();
                // Transitions are suppressed before finish and again after it, and the reused
                // intent carries the NO_ANIMATION flag, so the restart shows no animation.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);
            }
        }
    }
    
    @Override
    public void onBackPressed()
    {
        // the map screen may consume the back press
        if(mapController.handleBackPressed())
        {
            // Default back handling runs only when the map screen returns true, followed by a
            // slide-in-from-left transition.
            super.onBackPressed();
            ActivityUtils.transitionSlideInLeft(this);
        }
    }
    
    public void onMenuClick(final View v)
    {
        // When the registry is disabled, a default-screen preference of 0 returns result code 1337
        // to the caller and finishes; any other value opens the main screen.
        if(AppRegistry.isEnabled())
            mapController.toggleMenu();
        else if(PreferenceStore.getInt(PreferenceKey.APP_DEFAULT_SCREEN) == 0)
        {
            setResult(1337);
            finish();
        }
        else
            openMainScreen();
    }
    
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent e)
    {
        // The hardware menu key toggles the map menu and is consumed; other keys go to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            mapController.toggleMenu();
            return true;
        }
        
        return super.onKeyUp(keyCode, e);
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen sees every result after the base class has handled it.
        mapController.handleActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        final Coordinates hz;
        // With no map centre, 0.0/0.0 is saved, which onRestoreInstanceState reads as nothing to
        // restore.
        if(mapController.hasNoMapCenter())
            hz = new Coordinates(0.0, 0.0);
        else
            hz = mapController.getMapCenter();
        
        outState.putDouble("lat", hz.getLatitude());
        outState.putDouble("lon", hz.getLongitude());
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        final Coordinates hz = new Coordinates();
        hz.setLatitude(savedInstanceState.getDouble("lat"));
        hz.setLongitude(savedInstanceState.getDouble("lon"));

        // If either coordinate is exactly zero, the map centre is left untouched.
        if(hz.getLatitude() != 0.0 && hz.getLongitude() != 0.0)
            mapController.setMapCenter(hz);
    }

    
    public MapScreen getMapController()
    {
        return mapController;
    }

    /**
     * Last applied full-screen state; it starts false, so a true preference applies the flag on
     * the first call.
     */
    private boolean fullScreen;
    private void showAutorunPrompt(boolean upd)
    {
        boolean f = PreferenceStore.getBoolean(PreferenceKey.MAP_FULL_SCREEN);
        // Window flags change only when the preference differs from the applied state. For
        // example, applied false and preference true adds FLAG_FULLSCREEN, while equal values skip
        // straight to the assignment.
        if(fullScreen ^ f)
        {
            // full screen or status bar?
            if(f)
            {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            else
            {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            
            // request layout?
            if(upd)
                findViewById(ViewIds.main_root).requestLayout();
        }
        
        fullScreen = f;
    }

    public void onEndNaviClick(View v)
    {
        // Stops the navigation service; the map screen itself stays open.
        NaviManager.stopNaviService();
    }
    
    public void onNewPoiClick(View v)
    {
        final Intent intent = new Intent(this, NewPoiActivity.class);
        startActivity(intent);
        // Opens the new-POI screen with a slide-in-from-right transition.
        ActivityUtils.transitionSlideInRight(this);
    }
}
