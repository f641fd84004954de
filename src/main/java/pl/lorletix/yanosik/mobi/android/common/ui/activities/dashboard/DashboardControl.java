/*
 * Drives the dashboard screen: binds the dashboard, geocode and location services, wires up the
 * search box, the results list and the widget area, and switches between browsing and customizing
 * widgets. The helper classes in this package keep a reference back to this control and read or
 * write its package-private fields directly, so those fields are the shared state of the whole
 * screen. registerReceivers must run before the UI methods, because it looks up the views and
 * builds the adapters they use. Service callbacks arrive through listener objects that post UI
 * work to the main thread, where this class rebuilds the widget views.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardListener;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.DashboardService;
import pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets.WidgetModel;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationListener2;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationService;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeListener;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GeocodeDescription;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityKind;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BaseMapActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles.BubbleManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode.GeocodeAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode.HistoryAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode.ItemType;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.geocode.ListItem;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.widget.CustomizeWidgetView;
import pl.lorletix.yanosik.mobi.android.common.ui.views.DashboardSearchEditText;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class DashboardControl extends BaseMapActivity {

    /**
     * Set by GeocodeServiceConnection once the service is bound and cleared in releaseResources.
     * Null means the service is not bound, and callers check for null before they search, read
     * favourites or add to history.
     */
    GeocodeService geocodeService;
    DashboardSearchEditText searchEditText;
    ListView resultsList;
    /**
     * A 300 ms countdown built in registerReceivers; when it finishes, SearchTimer starts a
     * geocode search of the current text on a new thread.
     */
    CountDownTimer searchTimer;
    private TextWatcher searchWatcher;
    /**
     * Bound location service, set by LocationServiceConnection and set back to null in
     * releaseResources.
     */
    LocationService locationService2;
    /**
     * Chooses how GpsLocationListener leaves the screen at speed: true finishes this activity,
     * false opens the settings activity instead.
     */
    boolean finishOnClose;
    /**
     * Backing list of geocodeAdapter. GeocodeNotifyRunnable replaces its contents in place, so
     * this list object must not be reassigned, or the adapter would keep showing the old list.
     */
    List<GeocodeDescription> geocodeResults = new ArrayList<>();
    GeocodeAdapter geocodeAdapter;
    /**
     * Widget models with data ready, built by WidgetResponseListener.onWidgetsUpdated. This list
     * backs widgetAdapter and is cleared and refilled on each update.
     */
    List<WidgetModel> historyWidgets = new ArrayList<>();
    /**
     * Widget descriptions from the last dashboard response. While customizing it holds supported
     * types only, and CustomizeSaveListener sends this list back to the service.
     */
    List<DashboardWidget> customizeWidgets = new ArrayList<>();
    DashboardWidgetAdapter widgetAdapter;
    DashboardService widgetService;
    private LinearLayout widgetsLayout;
    /**
     * Wall-clock time in ms of the last user activity. GpsLocationListener closes the screen at
     * speed once more than 10000 ms have passed since this time.
     */
    long lastActivityTime = 0;
    /**
     * HISTORY means the list shows favourites and history; GEOCODE means it shows search results.
     * GeocodeServiceConnection fills in the history on bind only in HISTORY mode.
     */
    SearchMode searchMode = SearchMode.HISTORY;
    boolean customizing = false;
    /**
     * Each connection stores its service in this control when bound. releaseResources unbinds
     * these same objects, so they must stay the instances that were passed to bindService.
     */
    private ServiceConnection locationConnection = new LocationServiceConnection(this);
    LocationListener2 locationListener2 = new GpsLocationListener(this);
    private ServiceConnection geocodeConnection = new GeocodeServiceConnection(this);
    GeocodeListener geocodeListener = new GeocodeResponseListener(this);
    private ServiceConnection widgetConnection = new WidgetServiceConnection(this);
    DashboardListener widgetListener = new WidgetResponseListener(this);

    public DashboardControl(Activity activity) {
        super(activity);
        setScreenState(ActivityKind.DASHBOARD);
    }

    @Override
    protected void refreshInfoPanel() {
    }

    @Override
    protected void onServicesBound() {
        // The overlay starts once the base activity's services are bound and stops again in
        // onReleased.
        overlay.start();
    }

    @Override
    protected void onPoiReceived(PoiType poiReceived) {
    }

    @Override
    protected void onPoiCancelled() {
    }

    @Override
    protected void onStatisticsUpdated(DriveStatistics statistics) {
    }

    @Override
    protected void onLocationChanged(Location location) {
    }

    @Override
    protected void onFixChanged(LocationStatus status) {
    }

    @Override
    protected void onReleased() {
        overlay.stop();
    }

    /**
     * Undoes registerReceivers. Each bound service first drops this screen's listener and is then
     * unbound, and its field is set to null so that later code and repeated calls treat it as
     * unbound. unbindService throws IllegalArgumentException when the connection is not bound;
     * that exception is logged rather than rethrown, so the remaining services are still released.
     */
    @Override
    public void releaseResources() {
        if (widgetService != null) {
            widgetService.clearListener();
            try {
                activity.unbindService(widgetConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            widgetService = null;
        }
        if (geocodeService != null) {
            geocodeService.removeListener(geocodeListener);
            try {
                activity.unbindService(geocodeConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            geocodeService = null;
        }
        if (locationService2 != null) {
            locationService2.removeListener(locationListener2);
            try {
                activity.unbindService(locationConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            locationService2 = null;
        }
        searchEditText.removeTextChangedListener(searchWatcher);
    }

    @Override
    protected void onMapSizeChanged(int mapWidth, int mapHeight) {
    }

    /**
     * Binds the three services, whose results arrive later through the connection objects, and
     * then looks up the views and builds the adapters. Starting the idle clock here gives the user
     * 10 seconds before GpsLocationListener's speed check can close the screen.
     */
    @Override
    public void registerReceivers() {
        lastActivityTime = System.currentTimeMillis();
        Intent widgetIntent = new Intent(YanosikApplication.getAppContext(), DashboardService.class);
        activity.bindService(widgetIntent, widgetConnection, Context.BIND_AUTO_CREATE);
        Intent geocodeIntent = new Intent(YanosikApplication.getAppContext(), GeocodeService.class);
        activity.bindService(geocodeIntent, geocodeConnection, Context.BIND_AUTO_CREATE);
        Intent locationIntent = new Intent(YanosikApplication.getAppContext(), LocationService.class);
        activity.bindService(locationIntent, locationConnection, Context.BIND_AUTO_CREATE);
        // Counts down 300 ms with a 300 ms tick; SearchTimer's onTick is empty, so only onFinish
        // has an effect.
        searchTimer = new SearchTimer(this, 300, 300);
        searchWatcher = new SearchTextWatcher(this);
        searchEditText = (DashboardSearchEditText) activity.findViewById(ViewIds.et_search);
        searchEditText.addTextChangedListener(searchWatcher);
        resultsList = (ListView) activity.findViewById(ViewIds.lv_search);
        // This adapter wraps geocodeResults and is attached to the list only in
        // showGeocodeResults.
        geocodeAdapter = new GeocodeAdapter(activity, geocodeResults);
        resultsList.setOnScrollListener(new SearchScrollListener(this));
        resultsList.setOnItemClickListener(new ItemClickListener(this));
        ((Button) activity.findViewById(ViewIds.customize_save_button))
                .setOnClickListener(new CustomizeSaveListener(this));
        widgetsLayout = (LinearLayout) activity.findViewById(ViewIds.widgets);
        // LayoutTransition.enableTransitionType needs API level 16. Outside customize mode only
        // CHANGING is animated, so views added or removed when the widget area is rebuilt appear
        // and disappear without animation.
        if (Build.VERSION.SDK_INT >= 16) {
            LayoutTransition transition = widgetsLayout.getLayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            transition.disableTransitionType(LayoutTransition.APPEARING);
            transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        }
        // The widget adapter reads historyWidgets, so models added there show up after
        // notifyDataSetChanged followed by refreshWidgetViews.
        widgetAdapter = new DashboardWidgetAdapter(activity, historyWidgets);
        widgetAdapter.setControl(this);
        // Expands the first menu group when the MENU_GROUP_1 preference is set.
        if (PreferenceStore.getBoolean(PreferenceKey.MENU_GROUP_1))
            overlay.getListView().expandGroup(0);
    }

    /**
     * Switches the list to the live search results; the adapter then keeps showing geocodeResults
     * as GeocodeNotifyRunnable refills it.
     */
    public void showGeocodeResults() {
        searchMode = SearchMode.GEOCODE;
        resultsList.setAdapter(geocodeAdapter);
    }

    /**
     * Builds one flat list in this order: a favourites header, the favourite places, a history
     * header and the history places. It shows that list through a new HistoryAdapter. Requires
     * geocodeService to be bound. With empty caches the list holds just the two headers.
     */
    public void showHistory() {
        searchMode = SearchMode.HISTORY;
        List<ListItem> items = new ArrayList<>();
        ListItem header = new ListItem();
        header.setType(ItemType.HEADER);
        header.setIconRes(DrawableIds.ic_geocode_favorites);
        header.setTextRes(StringResources.geocode_favourite_list);
        items.add(header);
        List<GeocodeDescription> listGeoc = geocodeService.getFavouriteCache().getAll();
        for (GeocodeDescription geoc : listGeoc) {
            ListItem item = new ListItem();
            item.setType(ItemType.ITEM);
            item.setPlace(geoc);
            items.add(item);
        }
        header = new ListItem();
        header.setType(ItemType.HEADER);
        header.setIconRes(DrawableIds.ic_geocode_history);
        header.setTextRes(StringResources.geocode_history_list);
        items.add(header);
        listGeoc = geocodeService.getHistoryCache().getAll();
        for (GeocodeDescription geoc : listGeoc) {
            ListItem item = new ListItem();
            item.setType(ItemType.ITEM);
            item.setPlace(geoc);
            items.add(item);
        }
        HistoryAdapter adapter = new HistoryAdapter(activity, items);
        resultsList.setAdapter(adapter);
    }

    /**
     * Swaps the spinner and the widget area. true shows the loading view and sets the widgets to
     * GONE, which also removes them from the layout; false does the reverse.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            activity.findViewById(ViewIds.loading).setVisibility(View.VISIBLE);
            activity.findViewById(ViewIds.widgets).setVisibility(View.GONE);
        } else {
            activity.findViewById(ViewIds.loading).setVisibility(View.GONE);
            activity.findViewById(ViewIds.widgets).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until the dashboard service is bound. Otherwise it asks for the dashboard and
     * shows the spinner, which HistoryRefreshRunnable or DownloadFailRunnable hides again.
     */
    public void requestWidgets() {
        if (widgetService != null) {
            widgetService.requestDashboard();
            setLoading(true);
        }
    }

    public void setCustomizeSaveVisible(boolean visible) {
        if (visible) {
            activity.findViewById(ViewIds.customize_save_container).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(ViewIds.customize_save_container).setVisibility(View.GONE);
        }
    }

    /**
     * Enters customize mode: compact widget rows, a scroll back to the top, and animated appearing
     * and disappearing rows. HistoryRefreshRunnable shows the save button later, once the widget
     * list has reloaded.
     */
    final void startCustomizing() {
        customizing = true;
        widgetAdapter.setCompact(true);
        ((ScrollView) activity.findViewById(ViewIds.sv_container)).smoothScrollTo(0, 0);
        if (Build.VERSION.SDK_INT >= 16) {
            LayoutTransition transition = widgetsLayout.getLayoutTransition();
            transition.enableTransitionType(LayoutTransition.APPEARING);
            transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        }
    }

    /**
     * Leaves customize mode and hides the save button. The next refreshWidgetViews call appends
     * the customize entry again.
     */
    public void stopCustomizing() {
        customizing = false;
        widgetAdapter.setCompact(false);
        setCustomizeSaveVisible(false);
        if (Build.VERSION.SDK_INT >= 16) {
            LayoutTransition transition = widgetsLayout.getLayoutTransition();
            transition.disableTransitionType(LayoutTransition.APPEARING);
            transition.disableTransitionType(LayoutTransition.DISAPPEARING);
        }
    }

    public boolean isCustomizing() {
        return customizing;
    }

    /**
     * Rebuilds the widget area from scratch. It asks the adapter for a new view at each position,
     * passing no recycled view and no parent, and adds every non-null view. Outside customize mode
     * a customize entry goes after the widgets. The method does nothing before registerReceivers
     * has found the layout. A NullPointerException during the rebuild is logged, which can leave
     * the layout partly filled.
     */
    public void refreshWidgetViews() {
        if (widgetsLayout != null)
            try {
                widgetsLayout.removeAllViews();
                for (int i = 0; i < widgetAdapter.getCount(); i++) {
                    View v = widgetAdapter.getView(i, null, null);
                    if (v != null) {
                        widgetsLayout.addView(v);
                    }
                }
                if (!customizing) {
                    CustomizeWidgetView customView = new CustomizeWidgetView(activity);
                    customView.setClickListener(new CustomizeClickListener(this));
                    widgetsLayout.addView(customView.getView());
                }
            } catch (NullPointerException e) {
                Logger.logException(e);
            }
    }

    /**
     * Restarts the idle clock checked by GpsLocationListener, which delays the speed-based exit by
     * another 10 seconds.
     */
    protected void resetActivityTime() {
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Opens the side menu.
     */
    public void showMenu() {
        overlay.showMenu();
    }

    /**
     * Called once when the user enters search. Restarts the idle clock and, while no geocode
     * results are shown, fills the list with favourites and history if the geocode service is
     * already bound (otherwise GeocodeServiceConnection does it when it binds).
     */
    public void onSearchActivated() {
        resetActivityTime();
        if (geocodeService != null && searchMode == SearchMode.HISTORY)
            showHistory();
    }

    public void setFinishOnClose(boolean finishOnClose) {
        this.finishOnClose = finishOnClose;
    }

    /**
     * Switches the bubble manager to dashboard mode once the HUD is ready.
     */
    @Override
    protected void onHudReady(BubbleManager bubbleManager) {
        bubbleManager.setScreenMode(ActivityKind.DASHBOARD);
    }
}
