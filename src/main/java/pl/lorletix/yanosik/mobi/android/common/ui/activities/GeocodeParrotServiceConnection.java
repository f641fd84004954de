/*
 * Once the geocode service binds, registers the activity as its listener and builds the two-group
 * results list. The favourite and history groups each get a name, label and drawable, are filled
 * from stored results, and are added to resultGroups before the GeocodeAdapter is created over
 * that list. The adapter is then attached to the expandable list view and expandGroups runs last.
 * Disconnection does nothing, so the fields set here stay in place.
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

class GeocodeParrotServiceConnection implements ServiceConnection {
    final GeocodeParrotActivity activity;

    GeocodeParrotServiceConnection(GeocodeParrotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        // The cast requires the binder to be a GeocodeBinder.
        activity.geocodeService = ((GeocodeBinder) service).getService();
        activity.geocodeService.addListener(activity);
        // A fresh list on each connect replaces any groups left from an earlier bind.
        activity.resultGroups = new ArrayList<>();
        activity.favouriteGroup = new RouteGroup();
        activity.favouriteGroup.setName(activity.getString(StringResources.geocode_favourite_list));
        activity.favouriteGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        // setCount receives a drawable id here.
        activity.favouriteGroup.setCount(DrawableIds.ic_menu_star);
        activity.fillFavouriteGroup(activity.favouriteGroup);
        activity.recentGroup = new RouteGroup();
        activity.recentGroup.setName(activity.getString(StringResources.geocode_history_list));
        activity.recentGroup.setLabel(activity.getString(StringResources.geocode_navigate));
        activity.recentGroup.setCount(DrawableIds.ic_menu_search);
        activity.fillRecentGroup(activity.recentGroup);
        // Add order fixes the group positions: favouriteGroup is 0 and recentGroup is 1.
        activity.resultGroups.add(activity.favouriteGroup);
        activity.resultGroups.add(activity.recentGroup);
        // The adapter is built only after both groups are added, so it sees both from the start.
        activity.resultListAdapter = new GeocodeAdapter(activity, activity.resultGroups);
        activity.resultListAdapter.setListener(activity);
        activity.groupList = (ExpandableListView) activity.findViewById(ViewIds.destination_expandableList);
        activity.groupList.setAdapter(activity.resultListAdapter);
        // Runs after the adapter is attached, since expanding needs the list to hold the groups.
        activity.expandGroups();
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
    }
}
