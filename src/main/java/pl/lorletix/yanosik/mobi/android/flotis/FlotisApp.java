/*
 * Application that sets up the shared registry for this app: the notification, map, POI and
 * settings activities, the server URLs, the check and config modules, and a map zoom restored from
 * preferences, and then enables the registry. initialize starts the base services plus the account
 * status, sync and local notes services, but only while APP_CAN_INITIALIZE is true. uninitialize
 * stops them, and FlotisActivity calls it when the account turns INACTIVE.
 */
package pl.lorletix.yanosik.mobi.android.flotis;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomManager;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;
import pl.lorletix.yanosik.mobi.android.flotis.config.AccountIdCheck;
import pl.lorletix.yanosik.mobi.android.flotis.config.DefaultNotificationTypes;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlagConfig;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisModuleSettings;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisServerConfig;
import pl.lorletix.yanosik.mobi.android.flotis.config.FlotisTrackModule;
import pl.lorletix.yanosik.mobi.android.flotis.config.GpsEnabledCheck;
import pl.lorletix.yanosik.mobi.android.flotis.config.NotActivatedCheck;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountServiceControl;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountStatusManager;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.LocalNotesServiceLauncher;
import pl.lorletix.yanosik.mobi.android.flotis.services.sync.SyncState;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.AccountStartActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.FlotisPoiAlertActivity;
import pl.lorletix.yanosik.mobi.android.flotis.ui.activities.LanguageChoserActivity;

public class FlotisApp extends YanosikApplication {

	@Override
	protected void initializeConf(AppRegistrySetter registry) {
		// Base configuration runs first, and the Flotis-specific values below are set after it.
		super.initializeConf(registry);

		// Static field, so notifications from anywhere in the app open FlotisActivity.
		NotificationHelper.activityClass = FlotisActivity.class;
		registry.initAppInfo();
		registry.setMapActivityClass(FlotisMapActivity.class);
		registry.addModule(new GpsEnabledCheck());
		registry.setPoiActivityClass(FlotisPoiAlertActivity.class);
		registry.setServerUrls(new FlotisServerConfig());

		registry.addModule(new FlotisModuleSettings());
		registry.addModule(new DefaultNotificationTypes());
		registry.addModule(new FlagConfig());
		// Each check module is given the activity it uses: AccountStartActivity for
		// NotActivatedCheck and LanguageChoserActivity for AccountIdCheck.
		registry.addModule(new NotActivatedCheck(AccountStartActivity.class));
		registry.addModule(new AccountIdCheck(LanguageChoserActivity.class));
		registry.addModule(new FlotisTrackModule());
		// Uses the saved GL_MAP_ZOOM value, or 3 when none is stored, as the starting zoom of the
		// map view.
		int zoom = PreferencesProvider.getInstance(this).getPreferences().getInt("GL_MAP_ZOOM", 3);
		registry.setMapView(new ZoomManager(zoom));
		PreferenceStore.putInt(PreferenceKey.APP_DEFAULT_SCREEN, 1);
		registry.setSettingsActivityClass(FlotisActivity.class);
		// Called last, after every class, URL and module above is set.
		registry.setEnabled(true);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void initialize() {

		// FlotisActivity.onDestroy sets this flag to false, so until it becomes true again this
		// method starts nothing, not even the base initialization.
		if (PreferenceStore.getBoolean(PreferenceKey.APP_CAN_INITIALIZE)) {
			super.initialize();
			AccountStatusManager.startStatusService();
			SyncState.reset();
			LocalNotesServiceLauncher.startLocalNotesService();
		}

	}

	@Override
	public void uninitialize() {
		// Unlike initialize, this runs without checking the flag: base shutdown first, then the
		// account service, pending status checks, sync state and notes service are stopped.
		super.uninitialize();
		AccountServiceControl.stopAccountService();
		AccountStatusManager.cancelStatusCheck();
		SyncState.resetAndStop();
		LocalNotesServiceLauncher.stopLocalNotesService();
	}
}
