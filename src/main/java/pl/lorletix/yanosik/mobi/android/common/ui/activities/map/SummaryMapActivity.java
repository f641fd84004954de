/*
 * Route-summary screen that draws the current route on a minimap and offers route editing, guides
 * and navigation. onCreate binds to NaviService and GeocodeService through two connection objects.
 * As a RouteListener it reacts only to checkpoint updates: when the route service's checkpoint
 * count differs from the stored one, it stores the list and posts a RouteListRunnable to the UI
 * thread. drawCheckpoints fits the minimap to the route's bounding box and pins its start and end,
 * once per route. onDestroy unbinds only the services whose fields are set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.BoundingBox;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route.RouteListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GeocodeResultActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GuidesListActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapControl;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class SummaryMapActivity extends BasePreferenceActivity implements RouteListener
{
    RouteService routeService;

    MinimapControl miniMap;
    NaviService naviService;
    GeocodeService geocodeService;
    SummaryMapControl summaryController;
    /**
     * Held so that runOnUiThread can be called on this screen from listener callbacks.
     */
    Activity activity = this;
    
    /**
     * Last checkpoint list received; its size decides whether a new list needs drawing and whether
     * the guides button does anything.
     */
    List<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
    /**
     * Guards drawCheckpoints so that a route is drawn only once; it is reset when a list of a
     * different size arrives.
     */
    boolean routeDrawn = false;
    
    private ServiceConnection naviConnection = new RouteServiceConnection(this);
    private ServiceConnection geocodeConnection = new GeocodeServiceConnection(this);
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_summary_map);
        setTitle(StringResources.track_summary);

        summaryController = new SummaryMapControl(this);
        miniMap = new MinimapController(this);
        
        // bind service
        Intent naviServiceIntent = new Intent(YanosikApplication.getAppContext(), NaviService.class);
        bindService(naviServiceIntent, naviConnection, Context.BIND_AUTO_CREATE);
        
        Intent geocodeServiceIntent = new Intent(YanosikApplication.getAppContext(), GeocodeService.class);
        bindService(geocodeServiceIntent, geocodeConnection, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The minimap is released before the services are unbound.
        miniMap.release2();

        if(naviService != null)
        {
            try
            {
                // unbindService throws IllegalArgumentException for a connection that is not
                // registered; that exception is logged, and the service field is cleared either
                // way.
                unbindService(naviConnection);
                routeService.removeListener(this);
            }
            catch(IllegalArgumentException ex)
            {
                Logger.logException(ex);
            }
            
            naviService = null;
        }
        
        if(geocodeService != null)
        {
            try
            {
                unbindService(geocodeConnection);
            }
            catch(IllegalArgumentException ex)
            {
                Logger.logException(ex);
            }
            
            geocodeService = null;
        }
    }
    
    @Override
    protected void logResume()
    {
        super.logResume();
        Logger.logInfo("SummaryMapActivity - resume");
        summaryController.onResume();
    }

    @Override
    protected void logPause()
    {
        super.logPause();
        Logger.logInfo("SummaryMapActivity - pause");
        summaryController.onPause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        summaryController.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        summaryController.onStop();
    }

    /**
     * Ignored; of the RouteListener callbacks, only onCheckpoints affects this screen.
     */
    @Override
    public void onNaviState(NaviState state)
    {
        
    }
    
    @Override
    public void onRouteStatus(RouteStatus state)
    {
        
    }
    
    @Override
    public void onCheckpoints(List<Checkpoint> list)
    {
        Logger.logError("SummaryMapActivity - onCheckpointsListChanged: " + list.size() + " checkpoints");
        
        // Empty updates are dropped, so a stored list is never replaced by an empty one.
        if(list == null || list.size() == 0)
            return;
        
        // The route service's own list size is compared with the stored list, not the size of the
        // incoming list. Equal counts are treated as the same route and skip redrawing.
        if(routeService.getCheckpoints().size() != checkpoints.size())
        {
            routeDrawn = false;

            checkpoints = list;
            // The list is handed to RouteListRunnable, which runs on the UI thread.
            activity.runOnUiThread(new RouteListRunnable(this, list));
        }
    }

    @Override
    public void onProgress(int type)
    {
        
    }

    @Override
    public void onRouteChanged(List<Checkpoint> list)
    {
        
    }

    public void onMenuClick(View v)
    {

        summaryController.toggleMenu();
    }

    public void drawCheckpoints(List<Checkpoint> list)
    {
        // Expects a non-empty list; the first and last checkpoints become the start and end pins,
        // which are the same point for a one-element list.
        if(!routeDrawn)
        {
            routeDrawn = true;
    
            Checkpoint start = list.get(0);
            Checkpoint end = list.get(list.size() - 1);
    
            BoundingBox bounds = computeBounds(list);
            // The view is fitted to the route's bounding box before the route data and the pins
            // are added.
            miniMap.setBounds(bounds.getMin(), bounds.getMax());
            miniMap.showData(list);
            
            PinLayer startPin = new PinLayer();
            startPin.setCoordinates(start.getCoordinates());
            startPin.setPinResource(DrawableIds.map_pin_green);
            
            PinLayer endPin = new PinLayer();
            endPin.setCoordinates(end.getCoordinates());
            endPin.setPinResource(DrawableIds.map_pin_red);
            
            // The green start pin is added before the red end pin.
            miniMap.addLayer(startPin);
            miniMap.addLayer(endPin);
        }
    
    }
    
    /**
     * Returns the smallest box holding every checkpoint, with min holding the lowest latitude and
     * longitude and max the highest. For (52.1, 21.0) and (52.3, 20.8) it gives min (52.1, 20.8)
     * and max (52.3, 21.0). An empty list gives 0,0 for both corners.
     */
    public static BoundingBox computeBounds(List<Checkpoint> checkpoints)
    {
        double minLat = 0;
        double maxLat = 0;
        double minLon = 0;
        double maxLon = 0;
        
        if(checkpoints.size() > 0)
        {
            // Seeding with the first point rather than 0 keeps the box on the data; starting from
            // 0, a route lying entirely at positive coordinates would stretch the minimum down to
            // 0.
            maxLat = minLat = checkpoints.get(0).getCoordinates().getLatitude();
            maxLon = minLon = checkpoints.get(0).getCoordinates().getLongitude();
        }
        
        for(Checkpoint c : checkpoints)
        {
            final Coordinates coord = c.getCoordinates();
            double lat = coord.getLatitude();
            double lon = coord.getLongitude();
    
            if(minLat > lat)
                minLat = lat;
            
            if(minLon > lon)
                minLon = lon;
            
            if(maxLat < lat)
                maxLat = lat;
            
            if(maxLon < lon)
                maxLon = lon;
        }
        
        BoundingBox bounds = new BoundingBox();
        bounds.setMin(new Coordinates(minLat, minLon));
        bounds.setMax(new Coordinates(maxLat, maxLon));
        return bounds;
    }

    public void onRouteEditClick(View v)
    {
        // Needs a bound geocode service with at least one history entry; otherwise the click does
        // nothing.
        if(geocodeService == null || geocodeService.getHistoryCache().getAll().size() == 0)
            return;
        final GeocodeDescription cu = (GeocodeDescription)geocodeService.getHistoryCache().getAll().get(0);
        if(cu != null && cu.getCoordinates() != null)
        {
            // first entry of the geocode history
            Intent geocodeIntent = new Intent(this, GeocodeResultActivity.class);

            // The entry is passed under "gcod_e" and the keyboard stays hidden; request code
            // 461778 is matched in onActivityResult.
            geocodeIntent.putExtra("gcod_e", cu);
            geocodeIntent.putExtra("show_keyboard", false);
            startActivityForResult(geocodeIntent, 461778);
            
            ActivityUtils.transitionSlideInRight(this);
        }
    }

    public void onGuidesClick(View v)
    {

        // The guides list opens only after a non-empty checkpoint list has arrived.
        if(checkpoints.size() != 0)
        {
            startActivity(new Intent(this, GuidesListActivity.class));
            ActivityUtils.transitionSlideInRight(this);
        }
    }

    public void onNavigateClick(View v)
    {
        // Result code -7 goes back to whichever activity started this screen.
        setResult(-7);
        finish();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A -3 result from the geocode screen closes this activity with RESULT_OK.
        if(requestCode == 461778 && resultCode == -3)
        {
            setResult(RESULT_OK);
            finish();
        }
    }
}
