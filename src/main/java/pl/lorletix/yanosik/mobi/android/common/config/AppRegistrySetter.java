/*
 * Writes AppRegistry's static fields through instance methods, so any instance changes the one
 * global registry. addModule inspects an object's runtime type and stores it in every slot whose
 * type it matches. Screen classes, the map view, server URLs and the enabled flag need their
 * explicit setters.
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

public class AppRegistrySetter extends AppRegistry
{

	public void initAppInfo()
	{
		// Must run before AppInfo.versionCode or versionName is read, since those stay 0 and null
		// until an AppInfo is built.
		appInfo = new AppInfo();
	}

	public void setMapActivityClass(Class<?> aClass)
	{
		mapActivityClass = aClass;
	}

	public void setPoiActivityClass(Class<?> aClass)
	{
		poiActivityClass = aClass;
	}

	public void setMapView(ZoomManager view)
	{
		mapView = view;
	}

	public void setAlertSource(AlertSource source)
	{
		alertSource = source;
	}

	public void setServerUrls(ServerUrls urls)
	{
		serverUrls = urls;
	}

	public void setUrlBuilder(UrlBuilder builder)
	{
		urlBuilder = builder;
	}

	public void setNetworkLists(NetworkLists lists)
	{
		networkLists = lists;
	}

	public void setTrafficSource(TrafficSource source)
	{
		trafficSource = source;
	}

	public void setSpeedSource(SpeedSource source)
	{
		speedSource = source;
	}

	public void setCameraSource(CameraSource source)
	{
		cameraSource = source;
	}

	public void setSensorSource(SensorSource source)
	{
		sensorSource = source;
	}

	public void setSettingsActivityClass(Class<?> aClass)
	{
		settingsActivityClass = aClass;
	}

	public void setEnabled(boolean enabled) {
		// Qualified with the class name because the parameter hides the static field.
		AppRegistrySetter.enabled = enabled;
	}

	/**
	 * Registers a module by what it is: URL settings, notification lists, a startup check or a
	 * source of the app's features.
	 */
	public void addModule(Object module) {
		// The checks are independent rather than else-if, so one object implementing several
		// source types fills each matching slot. A later module of the same type replaces the
		// earlier one, and null or an unmatched object changes nothing.
		if (module instanceof UrlBuilder) {
			setUrlBuilder((UrlBuilder) module);
		}
		if (module instanceof NetworkLists) {
			setNetworkLists((NetworkLists) module);
		}
		if (module instanceof AlertSource) {
			setAlertSource((AlertSource) module);
		}
		if (module instanceof CameraSource) {
			setCameraSource((CameraSource) module);
		}
		if (module instanceof LocationSource) {
			// Written directly because there are no setters for these two slots.
			locationSource = (LocationSource) module;
		}
		if (module instanceof GpsSource) {
			gpsSource = (GpsSource) module;
		}
		if (module instanceof SpeedSource) {
			setSpeedSource((SpeedSource) module);
		}
		if (module instanceof SensorSource) {
			setSensorSource((SensorSource) module);
		}
		if (module instanceof TrafficSource) {
			setTrafficSource((TrafficSource) module);
		}
	}
}
