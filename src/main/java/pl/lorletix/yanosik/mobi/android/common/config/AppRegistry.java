/*
 * Process-wide static registry of configuration objects, screen classes and feature sources, which
 * shared code reads through static getters. Its fields are protected, and AppRegistrySetter, a
 * subclass, writes them. Every value stays null, or false, until a setter or addModule runs, and
 * nothing synchronizes reads against writes.
 */
package pl.lorletix.yanosik.mobi.android.common.config;

import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.config.sources.AlertSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.CameraSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.GpsSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.LocationSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SensorSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SpeedSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.TrafficSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.GeocodeNewActivity;

public class AppRegistry
{

    /**
     * Set by initAppInfo; constructing it is what fills AppInfo's static version fields.
     */
    protected static AppInfo appInfo;
    protected static ServerUrls serverUrls;
    protected static UrlBuilder urlBuilder;
    protected static NetworkLists networkLists;

    /**
     * Screen classes are held as Class objects that each app registers, and shared code reaches
     * them only through these getters.
     */
    protected static Class<?> mapActivityClass;
    protected static Class<?> poiActivityClass;
    protected static Class<?> listActivityClass;
    protected static Class<?> settingsActivityClass;
    protected static Class<?> mainActivityClass;

    /**
     * Each source slot holds the last object of that type passed to addModule or to its setter.
     */
    protected static TrafficSource trafficSource;
    protected static AlertSource alertSource;
    protected static LocationSource locationSource;
    protected static GpsSource gpsSource;
    protected static SpeedSource speedSource;
    protected static CameraSource cameraSource;
    protected static SensorSource sensorSource;

    protected static ZoomManager mapView;

    protected static String packageKey;
    protected static boolean enabled;

    public static ServerUrls getServerUrls()
    {
        return serverUrls;
    }

    public static UrlBuilder getUrlBuilder()
    {
        return urlBuilder;
    }

    public static NetworkLists getNetworkLists()
    {
        return networkLists;
    }

    public static Class<?> getMapActivityClass()
    {
        return mapActivityClass;
    }

    public static Class<?> getPoiActivityClass()
    {
        return poiActivityClass;
    }

    public static ZoomManager getMapView()
    {
        return mapView;
    }

    public static AlertSource getAlertSource()
    {
        return alertSource;
    }

    public static LocationSource getLocationSource()
    {
        return locationSource;
    }

    public static TrafficSource getTrafficSource()
    {
        return trafficSource;
    }

    public static GpsSource getGpsSource()
    {
        return gpsSource;
    }

    public static SpeedSource getSpeedSource()
    {
        return speedSource;
    }

    public static CameraSource getCameraSource()
    {
        return cameraSource;
    }

    public static SensorSource getSensorSource()
    {
        return sensorSource;
    }

    public static Class<?> getListActivityClass()
    {
        return listActivityClass;
    }

    public static String getPackageKey()
    {
        return packageKey;
    }

    public static Class<?> getSettingsActivityClass()
    {
        return settingsActivityClass;
    }

    public static Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    /**
     * Fixed to GeocodeNewActivity rather than registered, so no setter can change it.
     */
    public static Class<?> getGeocodeActivityClass() {
        return GeocodeNewActivity.class;
    }

    /**
     * False until setEnabled(true) is called.
     */
    public static boolean isEnabled() {
        return enabled;
    }
}
