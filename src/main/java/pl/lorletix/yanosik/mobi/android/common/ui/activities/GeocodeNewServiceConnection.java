/*
 * Once the geocode service binds, registers the activity as its listener, gives the service to the
 * suggestion adapter and builds the two-group results list. Each group gets a name, label and
 * drawable, is filled from stored points, and is added to groups before the GeocodeAdapter is
 * created over that list. The adapter, list view and child click handler are wired in that order,
 * then the group expansion and export button text are refreshed. Disconnection does nothing, so
 * the fields set here stay in place.
 */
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

class GeocodeNewServiceConnection implements ServiceConnection {
    final GeocodeNewActivity activity;

    GeocodeNewServiceConnection(GeocodeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The cast requires the binder to be a GeocodeBinder.
        activity.geocodeService = ((GeocodeBinder) service).getService();
        activity.geocodeService.addListener(activity);
        activity.suggestionAdapter.setGeocodeService(activity.geocodeService);
        // A fresh list on each connect replaces any groups left from an earlier bind.
        activity.groups = new ArrayList<>();
        activity.recentGroup = new RouteGroup();
        // recentGroup is given the favourite-list name and is filled by loadFavoriteGroup, while
        // favoriteGroup below takes the history name and loadRecentGroup.
        activity.recentGroup.setName(activity.getString(StringResources.geocode_favourite_list));
        activity.recentGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        // setCount receives a drawable id here.
        activity.recentGroup.setCount(DrawableIds.ic_menu_star);
        activity.loadFavoriteGroup(activity.recentGroup);
        activity.favoriteGroup = new RouteGroup();
        activity.favoriteGroup.setName(activity.getString(StringResources.geocode_history_list));
        activity.favoriteGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        activity.favoriteGroup.setCount(DrawableIds.ic_menu_search);
        activity.loadRecentGroup(activity.favoriteGroup);
        // Add order fixes the positions: recentGroup is group 0 and favoriteGroup is group 1.
        activity.groups.add(activity.recentGroup);
        activity.groups.add(activity.favoriteGroup);
        // The adapter is built only after both groups are in the list, so it sees both from the
        // start.
        activity.expandableAdapter = new GeocodeAdapter(activity, activity.groups);
        activity.expandableAdapter.setListener(activity);
        activity.resultsList = (ExpandableListView) activity.findViewById(ViewIds.destination_expandableList);
        activity.resultsList.setAdapter(activity.expandableAdapter);
        // Set after expandableAdapter, which the child click handler reads on each tap.
        activity.resultsList.setOnChildClickListener(new GeocodeNewChildClickListener(this));
        // Expansion and button text depend on the groups and list view set above, so they run
        // last.
        activity.updateGroupExpansion();
        activity.updateExportButtonText();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }
}
