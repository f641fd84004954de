/*
 * Starts the second wave of services, and YanosikApplication.initialize posts it to run 5000 ms
 * after initialization. If uninitialize runs before the delay ends, it removes the pending task,
 * so none of these services start. The statistics branch reads
 * ActivationState.currentActivationId, which is filled because initialize calls
 * ActivationState.getInstance before posting this task. Several steps here have a matching stop in
 * uninitialize.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.TokenService;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.AutostopService;
import pl.lorletix.yanosik.mobi.android.common.services.carparking.CarParkDetectionService;
import pl.lorletix.yanosik.mobi.android.common.services.statistics3.DistanceStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.highway.HighwayManager;
import pl.lorletix.yanosik.mobi.android.common.services.simulator.SimulatorControl;
import pl.lorletix.yanosik.mobi.android.common.services.sunposition.SunPositionScheduler;
import pl.lorletix.yanosik.mobi.android.common.services.track.TrackAlarms;
import pl.lorletix.yanosik.mobi.android.common.ui.views.alerts.overlay.AlertOverlayService;

class DelayedInitTask implements Runnable
{

	final YanosikApplication	app;

	DelayedInitTask(final YanosikApplication app)
	{
		super();
		this.app = app;
	}

	@Override
	public void run()
	{
		TrackAlarms.startShortAlarm();
		AutostopService.start();
		// Registers the application's phone state listener with the telephony manager;
		// uninitialize later unregisters it when that manager exists.
		this.app.initializeCellTracking();
		// Same condition as the TokenService.stop call in uninitialize.
		if (!AppRegistry.isEnabled()) {
			TokenService.start();
		}
		// Statistics are pushed only with a nonzero activation id and after STATISTICS_DOWNLOADED
		// is set; until then they are downloaded first.
		if ( ActivationState.currentActivationId != 0 )
		{
			if ( PreferenceStore.getBoolean( PreferenceKey.STATISTICS_DOWNLOADED ) )
			{
				DistanceStatistics.pushStatistics();
			}
			else
			{
				DistanceStatistics.getStatistics();
			}
		}
		// Started through the application; uninitialize stops it with a matching intent.
		this.app.startService( new Intent( YanosikApplication.getAppContext(), AlertOverlayService.class ) );

		// The simulator runs only when the developer flag is set; uninitialize stops it only if
		// SimulatorControl.running is true.
		if (PreferenceStore.getBoolean(PreferenceKey.DEVELOPER_SIMULATOR)) {
			SimulatorControl.start();
		}

		CarParkDetectionService.start();
		HighwayManager.start();
		HighwayManager.getInstance();
		// The day/night alarm that uninitialize cancels; it runs only in the automatic map mode.
		SunPositionScheduler.scheduleSunUpdate();
	}
}
