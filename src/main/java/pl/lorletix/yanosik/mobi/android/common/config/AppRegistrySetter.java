package pl.lorletix.yanosik.mobi.android.common.config;

import pl.lorletix.yanosik.mobi.android.common.AppInfo;
import pl.lorletix.yanosik.mobi.android.common.config.sources.AlertSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.CameraSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SensorSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SpeedSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.TrafficSource;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;

public class AppRegistrySetter extends AppRegistry
{

	public void initAppInfo()
	{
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
		AppRegistrySetter.enabled = enabled;
	}
}
