/*
 * Answers, one boolean per startup step, whether that step still has to run. It asks the source
 * objects held in AppRegistry and, for the autorun prompt, the PreferenceStore. Each check treats
 * a missing (null) source as nothing to do, so an app that registered no module for a step skips
 * it. allPassed joins them all and is true only when every single check is false.
 */
package pl.lorletix.yanosik.mobi.android.common.registry.modules;

import android.content.Context;
import android.location.LocationManager;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.config.sources.AlertSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.CameraSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.GpsSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.LocationSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SensorSource;
import pl.lorletix.yanosik.mobi.android.common.config.sources.SpeedSource;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * The startup checks, read from the modules that the application registered.
 */
public final class StartupChecks {

	private StartupChecks() {
	}

	/**
	 * Like the three checks after it, this fetches its source from AppRegistry on every call, so a
	 * module registered later is seen. A null source gives false; otherwise it returns whatever
	 * check() reports.
	 */
	public static boolean needsLanguageSelection() {
		CameraSource source = AppRegistry.getCameraSource();
		return source != null && source.check();
	}

	public static boolean needsAccount() {
		AlertSource source = AppRegistry.getAlertSource();
		return source != null && source.check();
	}

	public static boolean needsNick() {
		LocationSource source = AppRegistry.getLocationSource();
		return source != null && source.check();
	}

	public static boolean needsStatusCheck() {
		GpsSource source = AppRegistry.getGpsSource();
		return source != null && source.check();
	}

	/**
	 * Unlike the others, this check inverts its source: it is true when a SpeedSource exists and
	 * reports GPS as not enabled.
	 */
	public static boolean needsGpsCheck() {
		SpeedSource source = AppRegistry.getSpeedSource();
		return source != null && !source.isGpsEnabled();
	}

	/**
	 * The prompt shows only once: it is true when autorun or drive detection is offered and
	 * neither preference key has been stored yet. Storing either key, whatever its value, ends the
	 * prompt.
	 */
	public static boolean needsAutorunPrompt() {
		SensorSource source = AppRegistry.getSensorSource();
		return source != null && (source.isAutorunAvailable() || source.isDriveDetectAvailable())
				&& !PreferenceStore.contains(PreferenceKey.APP_AUTO_RUN)
				&& !PreferenceStore.contains(PreferenceKey.APP_DRIVE_DETECT);
	}

	/**
	 * This counts as an error only when the device lists neither the GPS nor the network provider.
	 * getAllProviders also lists disabled providers, so a provider that is switched off still
	 * counts as present.
	 */
	public static boolean hasLocationServicesError() {
		LocationManager manager = (LocationManager) YanosikApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = manager.getAllProviders();
		return !providers.contains(LocationManager.GPS_PROVIDER) && !providers.contains(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Evaluates left to right and stops at the first pending step, so the later sources and the
	 * location service are not queried once one check returns true.
	 */
	public static boolean allPassed() {
		return !needsLanguageSelection() && !needsAccount() && !needsNick() && !needsStatusCheck()
				&& !needsGpsCheck() && !needsAutorunPrompt() && !hasLocationServicesError();
	}
}
