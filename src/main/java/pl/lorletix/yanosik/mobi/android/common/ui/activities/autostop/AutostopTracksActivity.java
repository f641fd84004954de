/*
 * Screen that lists the user's planned autostop routes. Binding to AutostopService goes through
 * TrackServiceConnection, which registers this activity as tracks and edit listener and sends the
 * first track and message requests. Results arrive in onRoutesReceived, which rebuilds the shared
 * items list through setRoutes and addPlannedItems and then refreshes the adapter.
 * TrackItemClickListener reads the same list to open a route's details. Delete requests from the
 * adapter go through onReport to the service, and onTrackEdited asks for fresh data after a
 * DELETE. trackService is null until the connection callback runs and again after unbindServices,
 * so each use checks it first.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.autostop;

import a.a.a.a.a.d;
import a.a.a.a.a.i;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopRoutesListener;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopTrackListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.DashboardItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.ModelItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboarditem.TextItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.MyTracksAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.ReportListener;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class AutostopTracksActivity extends BasePreferenceActivity implements AutostopTrackListener, AutostopRoutesListener, ReportListener {

    /**
     * Package-private so TrackItemClickListener can index it by list position; the adapter wraps
     * this same list, so adapter positions and list indices match.
     */
    List<DashboardItem> items = new ArrayList<DashboardItem>();

    /**
     * Tracks ListView and adapter
     */
    ListView tracksList;
    private MyTracksAdapter tracksAdapter;

    /**
     * Set by TrackServiceConnection.onServiceConnected and cleared in unbindServices; null means
     * no requests can be sent.
     */
    AutostopService trackService;
    LinearLayout progressView;

    private TextView emptyView;
    private ViewGroup infoContainer;
    /**
     * A HashSet, so the order of route rows after the header follows the set's iteration order,
     * not the order of the received routes.
     */
    private Set<DashboardItem> plannedItems = new HashSet<DashboardItem>();
    private List<AutostopRoute> routes = new ArrayList<AutostopRoute>();

    /**
     * Listener for Service lifecycle
     */
    private ServiceConnection serviceConnection = new TrackServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_autostop_my_tracks);

        setTitle(StringResources.menu_my_tracks);

        infoContainer = (ViewGroup) findViewById(ViewIds.info);

        emptyView = (TextView) findViewById(ViewIds.autostop_listEmpty);
        progressView = (LinearLayout) findViewById(ViewIds.autostop_progressView);


        tracksList = (ListView) findViewById(ViewIds.autostop_tracksList);

        tracksList.setOnItemClickListener(new TrackItemClickListener(this));

        tracksAdapter = new MyTracksAdapter(this, items);

        tracksList.setAdapter(tracksAdapter);
        // The empty view shows whenever items is empty. onRoutesFailed does not clear items, so
        // rows from an earlier load stay.
        tracksList.setEmptyView(emptyView);

        setExtraButton(DrawableIds.ic_navigation_refresh, new AutostopRefreshListener(this));
    }

    /**
     * Starting and connecting to service, adding listeners
     */
    @Override
    protected void bindServices() {
        super.bindServices();
        Intent service = new Intent(YanosikApplication.getAppContext(), AutostopService.class);

        // BIND_AUTO_CREATE creates the service if it is not running; trackService stays null until
        // the connection callback fires.
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected void unbindServices() {
        super.unbindServices();

        if (trackService != null) {
            Logger.logInfo("AutoStopTrackService - removeListener");
            trackService.removeMyTracksListener(this);
            try {
                // An IllegalArgumentException from unbinding is logged instead of crashing the
                // screen.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException x) {
                Logger.logException(x);
            }
            // Cleared so refresh clicks and delete requests made after unbinding skip the service.
            trackService = null;
        }

    }

    @Override
    protected void onDestroy() {
        d.a();
        super.onDestroy();
    }

    /**
     * Updates list of My tracks
     */
    public void setRoutes(List<AutostopRoute> _routes) {
        // Routes are copied into the activity's own list before items is rebuilt. Example: 3
        // routes give 4 rows (1 header plus 3 route rows); an empty list leaves items empty, so
        // the empty view appears.
        routes.clear();
        routes.addAll(_routes);
        items.clear();
        addPlannedItems(routes);

        tracksAdapter.notifyDataSetChanged();
    }

    /**
     * Fills list with planned tracks
     */
    public void addPlannedItems(List<AutostopRoute> routesPlanned) {
        // On an empty list no header is added and plannedItems keeps its previous contents, though
        // items already holds none of them.
        if (routesPlanned.size() > 0) {
            items.add(new TextItem(getString(StringResources.autostop_header_planned)));
            plannedItems.clear();
            for (AutostopRoute route : routesPlanned) {
                plannedItems.add(new ModelItem(route, true));
            }
            items.addAll(plannedItems);
        }
    }

    /**
     * AutoStop service listener
     */
    @Override
    public void onRoutesReceived(List<AutostopRoute> blockingList) {
        tracksList.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        setRoutes(blockingList);
    }

    @Override
    public void onRoutesFailed() {
        tracksList.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTrackEdited(ChangeType action) {
        // Only DELETE shows the "track deleted" message and triggers a refresh; other change types
        // just hide the progress view.
        if (trackService != null && action == ChangeType.DELETE) {
            d.a(this, StringResources.autostop_track_deleted, i.b, infoContainer).b();
            trackService.sendGetMyMessages2();
            trackService.sendGetMyTracks2();
        }
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onTrackEditFailed() {
        d.a(this, StringResources.geocode_connection_error, i.a_3, infoContainer).b();
        progressView.setVisibility(View.GONE);
    }

    /**
     * Adapter listener
     */
    @Override
    public void onReport(AutostopRoute route) {
        // Without a bound service the delete request is dropped and nothing is shown.
        if (trackService != null) {
            trackService.sendEditTrack2(ChangeType.DELETE, route);
        }
    }
}
