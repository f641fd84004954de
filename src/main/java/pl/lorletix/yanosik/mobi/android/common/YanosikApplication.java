/*
 * Controls process-wide startup and shutdown of the application's services. onCreate assigns the
 * static context first and then either initializes, when APP_CAN_INITIALIZE is true, or marks the
 * app initialized and calls uninitialize to stop everything. Startup has three stages:
 * initializeBase sets up locale, the crash handler and the config hook; initialize, guarded by a
 * static flag, starts the core services and posts DelayedInitTask for 5000 ms later; the delayed
 * task then calls back into initializeCellTracking. uninitialize reverses all of this and clears
 * the flag, so initialize can run again.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistrySetter;
import pl.lorletix.yanosik.mobi.android.common.config.startup.StartupState;
import pl.lorletix.yanosik.mobi.android.common.util.notification.NotificationHelper;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.TokenService;
import pl.lorletix.yanosik.mobi.android.common.services.activitystats.ActivityStatsAlarms;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.gear.GearServiceController;
import pl.lorletix.yanosik.mobi.android.common.services.statistics3.DistanceStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.services.location.CellTowerInfo;
import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.map.loader.DataVersionService;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesAlarm;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviManager;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiManager;
import pl.lorletix.yanosik.mobi.android.common.services.poi.PoiNotifier;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.services.sound.BluetoothUtils;
import pl.lorletix.yanosik.mobi.android.common.services.sound.SoundManager;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.TrackStatisticsService;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.AppActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.AlertOverlayService;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.PoiAlertBackground;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.WakeLocks;

public class YanosikApplication extends Application
{

	/**
	 * Assigned first in onCreate; ActivationState and other code read it, so nothing that uses it
	 * can safely run before onCreate.
	 */
	public static Context		appContext;

	/**
	 * Set to true by uninitialize and back to false by initializeBase or initialize.
	 */
	public static boolean		isShutDown;

	/**
	 * Static guard that makes initialize and uninitialize act once per start or stop; repeated
	 * calls do nothing until the other one runs.
	 */
	private static boolean		initialized;

	private AppRegistrySetter	config	= new AppRegistrySetter();

	public static Context getAppContext()
	{
		return appContext;
	}

	private Handler							handler;
	private Runnable						initTask;

	/**
	 * The handler that was installed before this app's own; it is saved in initializeBase so
	 * AppCrashHandler, in the same package, can forward crashes to it.
	 */
	Thread.UncaughtExceptionHandler			defaultUncaughtHandler;

	private Thread.UncaughtExceptionHandler	uncaughtHandler	= new AppCrashHandler( this );

	private TelephonyManager				telephonyManager;
	private RoamingListener phoneStateListener;

	@Override
	public void onCreate()
	{
		// init common context
		YanosikApplication.appContext = getApplicationContext();
		Logger.logInfo( "App - onCreate" );
		super.onCreate();
		// Created on every startup path, because both initializeCellTracking and uninitialize pass
		// this same listener object to the telephony manager.
		phoneStateListener = new RoamingListener( appContext );
		PreferenceStore.putBoolean( PreferenceKey.APP_ACTIVITY_STARTED, false );
		if ( PreferenceStore.getBoolean( PreferenceKey.APP_CAN_INITIALIZE ) )
		{
			initializeIfAllowed();
		}
		else
		{
			// Forcing the flag true lets the guarded block in uninitialize run and stop services.
			// handler is still null on this path, so removeCallbacks throws and the catch logs it
			// before shutdown continues.
			YanosikApplication.initialized = true;
			uninitialize();
		}
	}

	public void initializeIfAllowed()
	{
		// The base setup always runs; the full initialize happens only when StartupState allows
		// it.
		initializeBase();
		if ( StartupState.canInitialize() )
		{
			Logger.logInfo( "App - Verificator.canInitialize() true" );
			initialize();
		}
	}

	public void initializeBase()
	{
		// The block runs only while AppRegistry.getServerUrls() returns null, and it saves the
		// current default handler before installing AppCrashHandler.
		if ( AppRegistry.getServerUrls() == null )
		{
			LanguageManager.getInstance();
			LanguageManager.applyLocale( this );
			YanosikApplication.isShutDown = false;
			this.defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler( this.uncaughtHandler );
			AppActivity.resetActivityCount();
			this.initializeConf( config );
		}
	}

	/**
	 * Hook that receives the config setter; this class only logs here.
	 */
	protected void initializeConf( AppRegistrySetter config )
	{
		Logger.logInfo( "App - initializeConf" );
	}

	public void initializeCellTracking()
	{
		Logger.logInfo( "App Initialize BTS" );
		telephonyManager = (TelephonyManager) YanosikApplication.appContext.getSystemService( Context.TELEPHONY_SERVICE );
		CellTowerInfo.initialize();
		// Subscribes to cell location and signal strength changes; the flags are OR-ed into one
		// mask.
		telephonyManager.listen( phoneStateListener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS );
	}

	public void initialize()
	{
		Logger.logInfo( "App - initialize" );
		if ( !YanosikApplication.initialized )
		{
			YanosikApplication.initialized = true;
			YanosikApplication.isShutDown = false;
			ClientInfoRequest.recordStartTime();
			ActivationState.getInstance();
			WakeLocks.acquireDimLock();
			SntpClock.startSync();
			LocationServiceControl.startLocationService();
			ActivityStatsAlarms.start();
			StatisticsManager.startStatistics();
			SoundManager.stop();
			NotificationHelper.show();
			PreferenceStore.putBoolean( PreferenceKey.DASHBOARD_AUTO_CLOSED, false );
			// Clears a leftover "track_stats_running" flag in the default SharedPreferences;
			// uninitialize reads the same flag to decide whether to stop TrackStatisticsService.
			if (PreferenceManager.getDefaultSharedPreferences(getAppContext()).getBoolean("track_stats_running", false)) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getAppContext()).edit();
				editor.putBoolean("track_stats_running", false);
				editor.commit();
			}

			new DataVersionService( this );
			// The Handler and task are kept in fields so uninitialize can remove the task if its
			// 5000 ms delay has not yet passed.
			this.handler = new Handler();
			this.initTask = new DelayedInitTask( this );
			this.handler.postDelayed( this.initTask, 5000 );
		}
	}

	public void uninitialize()
	{
		// The notification is dismissed on every call, even when nothing was initialized.
		NotificationHelper.dismiss();
		if ( YanosikApplication.initialized )
		{
			try
			{
				// Removing the pending task stops services from starting after shutdown.
				this.handler.removeCallbacks( this.initTask );
			}
			catch (Exception e)
			{
				Logger.logException( e );
			}
			Logger.logInfo( "App - uninitialize" );
			YanosikApplication.isShutDown = true;
			{
				WakeLocks.releaseDimLock();
				if ( SimulatorControl.running )
				{
					SimulatorControl.stop();
				}
				NaviManager.stopNaviService();
				SunPositionScheduler.cancelAlarm();
				MessagesAlarm.cancelChecks();
				ActivityStatsAlarms.stop();
				TrackAlarms.cancelAlarms();
				AutostopService.stop();
				HighwayManager.stop();
				HighwayManager.reset();
				GearServiceController.stop();
				CarParkDetectionService.stop();
				PoiNotifier.suppress();

				BluetoothUtils.stopSoundService();
				SoundManager.reset();

				StatisticsManager.stopAll();
				PoiManager.stop();
				LocationServiceControl.stopLocationService();
				NetworkCommands.shutdownService();
				NetworkStatusManager.reset();
				SntpClock.stopSync();
				// The next ActivationState.getInstance will reload account data from preferences.
				ActivationState.clearInstance();

				if(!AppRegistry.isEnabled())
				{
					TokenService.stop();
				}

				DistanceStatistics.stopStatistics();
				if (PreferenceManager.getDefaultSharedPreferences(getAppContext()).getBoolean("track_stats_running", false)) {
					getAppContext().stopService(new Intent(getAppContext(), TrackStatisticsService.class));
				}
				PoiAlertBackground.unbindService();
				stopService( new Intent(this, AlertOverlayService.class) );
				// telephonyManager is null if initializeCellTracking never ran, for example when
				// shutdown came before the delayed task.
				if ( telephonyManager != null )
				{
					telephonyManager.listen( this.phoneStateListener, PhoneStateListener.LISTEN_NONE );
				}
				// Cleared last, so a later initialize goes through the full startup again.
				YanosikApplication.initialized = false;
			}
		}
	}
}
