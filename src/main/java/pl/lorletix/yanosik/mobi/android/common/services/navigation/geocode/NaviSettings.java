/*
 * Static accessors over PreferenceStore for route options: toll and ferry flags and a route-type
 * index, plus a spinner adapter built from the route-type array resource.
 */
package pl.lorletix.yanosik.mobi.android.common.services.navigation.geocode;

import android.content.Context;
import android.widget.ArrayAdapter;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.ArrayRes;

public class NaviSettings {

    public static boolean isTollEnabled() {
        return PreferenceStore.getBoolean(PreferenceKey.NAVI_TOLL);
    }

    public static boolean isFerryEnabled() {
        return PreferenceStore.getBoolean(PreferenceKey.NAVI_FERRY);
    }

    public static void setTollEnabled(boolean useToll) {
        PreferenceStore.putBoolean(PreferenceKey.NAVI_TOLL, useToll);
    }

    public static void setFerryEnabled(boolean useFerry) {
        PreferenceStore.putBoolean(PreferenceKey.NAVI_FERRY, useFerry);
    }

    public static ArrayAdapter<CharSequence> createRouteTypeAdapter(Context context) {
        return ArrayAdapter.createFromResource(context, ArrayRes.geocode_navi_route_types, android.R.layout.simple_spinner_item);
    }

    public static int getRouteType(Context context) {
        // Reads the stored route-type index, passing 1 as the default.
        return PreferenceStore.getInt(PreferenceKey.NAVI_ROUTE_TYPE, 1);
    }

    public static void setRouteType(Context context, int index) {
        // Stores the raw index without checking its range.
        PreferenceStore.putInt(PreferenceKey.NAVI_ROUTE_TYPE, index);
    }

    public static RouteType getRouteStrategy() {
        // Index 0 maps to QUICKEST and every other index to RECOMMENDED, so the default 1 gives
        // RECOMMENDED.
        return getRouteType(null) == 0 ? RouteType.QUICKEST : RouteType.RECOMMENDED;
    }

}
