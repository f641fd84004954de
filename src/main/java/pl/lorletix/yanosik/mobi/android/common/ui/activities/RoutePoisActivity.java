/*
 * Lists the current route as rows: start, the POIs along the way, distance markers and the end.
 * NaviService is bound in onResume and unbound in onPause. Each resume empties the row list, so
 * showRoute, called with the route's checkpoints and POIs, rebuilds it from scratch. Rows are
 * RoutePoiItem objects kept in routeItems, the same list the adapter displays.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;
import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.route2.RouteService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.GeoUtils;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class RoutePoisActivity extends BasePreferenceActivity {

    /**
     * Holds this activity itself.
     */
    Context context;

    private ListView listView;
    /**
     * The same list instance is given to the adapter; notifyDataSetChanged tells it when showRoute
     * has rebuilt the rows.
     */
    private List<RoutePoiItem> routeItems = new ArrayList<>();

    RoutePoisAdapter adapter;

    private ServiceConnection serviceConnection = new RoutePoisServiceConnection(this);

    RouteService routeService;
    NaviService naviService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_route_pois);

        setTitle(StringResources.route_pois_title);

        context = this;

        listView = (ListView) findViewById(ViewIds.poiList_listView);
        adapter = new RoutePoisAdapter(this, this, routeItems);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RoutePoiItemClickListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unbinds only while naviService is set and clears it afterwards, so a second pause does
        // not unbind again; any exception is logged.
        if (naviService != null) {

            try {
                unbindService(serviceConnection);
            } catch (Exception ex) {
                Logger.logException(ex);
            }

            naviService = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing before binding gives showRoute an empty list to fill.
        if (routeItems != null) {
            routeItems.clear();
        }

        Intent intent = new Intent(YanosikApplication.getAppContext(), NaviService.class);

        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showRoute(List<Checkpoint> checkpoints, List<RoutePoi> pois) {
        Location currentLocation = LocationServiceControl.getBestLocation();

        addStart(getString(StringResources.route_user_start));

        List<RoutePoi> poiList = pois;

        // Leg distances are measured starting from the best known current location.
        Coordinates prevPos = new Coordinates(currentLocation);
        double totalDistance = 0;

        // Omitted POIs get no row and no leg. Example: legs of 400, 1500 and 300 m and 2000 m to
        // the end give START, POI1, a "2 km" row (total 1900), POI2, POI3, a "4 km" row (total
        // 4200) and END.
        for (RoutePoi rp : poiList) {
            if (!rp.isOmitted()) {
                double distance = GeoUtils.distanceMetersCoords(prevPos, rp.getPosition());
                totalDistance += distance;
                prevPos = rp.getPosition();

                // A distance row appears only before a POI whose own leg exceeds 1000 m, and it
                // shows the running total from the start, not the leg.
                if (distance > 1000) {
                    addRoute(totalDistance);
                }

                addPoi(rp);
            }
        }

        // The last checkpoint is taken as the destination, so the list must hold at least one.
        Checkpoint stop = checkpoints.get(checkpoints.size() - 1);
        totalDistance += GeoUtils.distanceMetersCoords(prevPos, stop.getCoordinates());

        addRoute(totalDistance);
        addEnd(getString(StringResources.route_user_stop));

        adapter.notifyDataSetChanged();
    }

    private void addStart(String title) {
        RoutePoiItem item = new RoutePoiItem(this);

        item.type = RoutePoiType.START;
        item.label = title;
        routeItems.add(item);
    }

    private void addEnd(String title) {
        RoutePoiItem item = new RoutePoiItem(this);

        item.type = RoutePoiType.END;
        item.label = title;
        routeItems.add(item);
    }

    private void addRoute(double distance) {
        String distanceText;

        // From 1000 m up, the distance is rounded to whole km (1499 gives "1 km", 1500 gives "2
        // km"). Below that it is rounded to the nearest 100 m (649 gives "600 m", 650 gives "700
        // m", 960 gives "1000 m").
        if (distance >= 1000) {
            double km = Math.round(distance / 1000);
            distanceText = ((int) km) + " km";
        } else {
            double m = Math.round(distance / 100.0) * 100;
            distanceText = ((int) m) + " m";
        }

        RoutePoiItem item = new RoutePoiItem(this);
        item.type = RoutePoiType.ROUTE;
        item.distance = distanceText;
        routeItems.add(item);
    }

    private void addPoi(RoutePoi rp) {
        RoutePoiItem item = new RoutePoiItem(this);

        item.type = RoutePoiType.POI;
        item.poi = rp;
        routeItems.add(item);
    }

    /**
     * Drops a POI when the next one has the same type and name and lies
     * within 500 meters of it.
     *
     * @param pois from path
     * @return filtered poi
     */
    private List<RoutePoi> filterNearbyPois(List<RoutePoi> pois) {
        RoutePoi rp1, rp2;

        double routeDistance;

        List<RoutePoi> items = new ArrayList<>();

        for (int i = 0; i < pois.size() - 1; i++) {
            rp1 = pois.get(i);
            rp2 = pois.get(i + 1);

            routeDistance = GeoUtils.distanceMetersCoords(rp1.getPosition(), rp2.getPosition());

            Logger.logInfo("RoutePoisActivity - distance: " + routeDistance + "name: '" + rp1.getName().toLowerCase() + "', '" + rp2.getName().toLowerCase()
                    + "' type: " + rp1.getPoiType() + ", " + rp2.getPoiType());

            if (rp1.getPoiType() != rp2.getPoiType() || !rp1.getName().toLowerCase().equals(rp2.getName().toLowerCase()) || routeDistance > 500) {
                items.add(pois.get(i));
            } else {
                Logger.logInfo("RoutePoisActivity - rp1: " + rp1.toString() + " rp2: " + rp2.toString());
            }
        }

        items.add(pois.get(pois.size() - 1));

        return items;
    }
}
