package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode.GeocodeBinder;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.GeocodeAdapter;
import pl.lorletix.yanosik.mobi.android.common.ui.views.adapters.RouteGroup;
import pl.lorletix.yanosik.mobi.android.resources.DrawableIds;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

/**
 * The list is built only after the geocode service binds. Unlike the GeocodeNew version, no
 * child-click listener is set here.
 */
class GeocodeParrotServiceConnection implements ServiceConnection {
    final GeocodeParrotActivity activity;

    GeocodeParrotServiceConnection(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The service must be set before the activity registers as its listener.
        activity.geocodeService = ((GeocodeBinder) service).getService();
        activity.geocodeService.registerListener(activity);
        activity.groups = new ArrayList<>();
        activity.favoriteGroup = new RouteGroup();
        activity.favoriteGroup.setName(activity.getString(StringResources.geocode_favourite_list));
        activity.favoriteGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        activity.favoriteGroup.setCount(DrawableIds.ic_menu_star);
        activity.fillFavouriteGroup(activity.favoriteGroup);
        activity.recentGroup = new RouteGroup();
        activity.recentGroup.setName(activity.getString(StringResources.geocode_history_list));
        activity.recentGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        activity.recentGroup.setCount(DrawableIds.ic_menu_search);
        activity.fillHistoryGroup(activity.recentGroup);
        // Add order fixes the group positions: favoriteGroup is 0 and recentGroup is 1.
        activity.groups.add(activity.favoriteGroup);
        activity.groups.add(activity.recentGroup);
        activity.expandableAdapter = new GeocodeAdapter(activity, activity.groups);
        activity.expandableAdapter.setListener(activity);
        activity.resultsList = (ExpandableListView) activity.findViewById(ViewIds.destination_expandableList);
        activity.resultsList.setAdapter(activity.expandableAdapter);
        // Runs last, after the list has its adapter and groups.
        activity.updateGroupExpansion();
    }

    /**
     * Disconnect clears nothing. geocodeService stays set.
     */
    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }
}
