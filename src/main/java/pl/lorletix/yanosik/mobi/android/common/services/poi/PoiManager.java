/*
 * Starts, stops and steers the POI pipeline through Android service intents, using an analyzer
 * service and a provider service that fetches POIs over the network. start launches both and
 * schedules the short undercover alarm. The retry methods relaunch the provider through one-shot
 * AlarmManager wakeups, and stop cancels those same alarms before stopping both services. Each
 * command to the analyzer is a startService intent that carries a poi_type code, a numeric
 * poi_command and, for selection, an index or id extra. The static pois list holds the last list
 * handed over through setPois.
 */
package pl.lorletix.yanosik.mobi.android.common.services.poi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AbstractPoi;
import pl.lorletix.yanosik.mobi.android.common.services.poi.analyzer.PoiAnalyzerType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class PoiManager
{
	/**
	 * Request codes that keep the short-retry and long-retry PendingIntents apart. stop rebuilds
	 * both with the same code and an equal intent so that AlarmManager.cancel matches the
	 * scheduled alarms. A code changed here changes both sides together.
	 */
	private static final int I_ALARM_SHORT = 331450;
	private static final int I_ALARM_LONG = 93540;

	/**
	 * Shared static state that is null until the first setPois call. It holds whatever list
	 * reference was last passed in.
	 */
	public static List<AbstractPoi> pois;

	public static void start()
	{
		Logger.logInfo("PoiManager - start");
		Intent intent_analizator = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		YanosikApplication.getAppContext().startService(intent_analizator);

		startProviderService();
		UndercoverAlerts.scheduleShortAlarm();
	}

	public static void startProviderService()
	{
		Intent intent_dostawca = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		YanosikApplication.getAppContext().startService(intent_dostawca);
	}

	public static void scheduleShortRetry()
	{
		// Schedules one provider restart 7000 ms from now on the wall clock, and RTC_WAKEUP wakes
		// the device if needed. Setting an alarm again with the same PendingIntent replaces the
		// pending one, so repeated calls never stack up retries.
		AlarmManager service = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		PendingIntent pending = PendingIntent.getService(YanosikApplication.getAppContext(), I_ALARM_SHORT, i, 0);
		service.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7000, pending);
	}

	public static void scheduleLongRetry()
	{
		AlarmManager service = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		Intent i = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		PendingIntent pending = PendingIntent.getService(YanosikApplication.getAppContext(), I_ALARM_LONG, i, 0);
		// 20 * 6000 is 120000 ms, so the long retry fires two minutes after the call.
		service.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 20 * 6000, pending);
	}

	public static void stop()
	{
		Logger.logInfo("PoiManager - stop");
		// The alarms are cancelled before the services are stopped, so a pending retry cannot
		// relaunch the provider after stop.
		UndercoverAlerts.cancelAlarms();

		Intent intent_dostawcy = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		PendingIntent intentStarter = PendingIntent.getService(YanosikApplication.getAppContext(), I_ALARM_SHORT, intent_dostawcy, 0);
		AlarmManager alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(intentStarter);

		intent_dostawcy = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		intentStarter = PendingIntent.getService(YanosikApplication.getAppContext(), I_ALARM_LONG, intent_dostawcy, 0);
		alarmManager = (AlarmManager) YanosikApplication.getAppContext().getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(intentStarter);

		// The provider is stopped with a fresh intent for the same component. Only the component
		// has to match for stopService.
		intent_dostawcy = new Intent(YanosikApplication.getAppContext(), PoiProviderService.class);
		YanosikApplication.getAppContext().stopService(intent_dostawcy);

		Intent intent_analizator = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		YanosikApplication.getAppContext().stopService(intent_analizator);
	}

	public static void enablePoiType(PoiAnalyzerType poiType)
	{
		Intent intent = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		intent.putExtra("poi_type", poiType.getCode());
		// Command codes used in this class are 1 enable, 2 disable, 3 refresh, 4 select by index
		// and 5 select by id. The number is the only thing that tells these intents apart.
		intent.putExtra("poi_command", 1);
		YanosikApplication.getAppContext().startService(intent);
	}

	public static void disablePoiType(PoiAnalyzerType poiType)
	{
		Intent intent = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		intent.putExtra("poi_type", poiType.getCode());
		intent.putExtra("poi_command", 2);
		YanosikApplication.getAppContext().startService(intent);
	}

	public static void refreshPoiType(PoiAnalyzerType poiType)
	{
		Intent intent_analizator = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		intent_analizator.putExtra("poi_type", poiType.getCode());
		intent_analizator.putExtra("poi_command", 3);
		YanosikApplication.getAppContext().startService(intent_analizator);
	}

	public static void selectPoiByIndex(int index)
	{
		Intent intent_analizator = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		// Both select methods always tag the request as NORMAL_POI, whatever the selected point's
		// own type.
		intent_analizator.putExtra("poi_type", PoiAnalyzerType.NORMAL_POI.getCode());
		intent_analizator.putExtra("poi_command", 4);
		intent_analizator.putExtra("poi_idx", index);
		YanosikApplication.getAppContext().startService(intent_analizator);
	}

	public static void selectPoiById(long poiId)
	{
		Intent intent_analizator = new Intent(YanosikApplication.getAppContext(), PoiAnalyzerService.class);
		intent_analizator.putExtra("poi_type", PoiAnalyzerType.NORMAL_POI.getCode());
		intent_analizator.putExtra("poi_command", 5);
		intent_analizator.putExtra("poi_id", poiId);
		YanosikApplication.getAppContext().startService(intent_analizator);
	}

	public static void setPois(List<AbstractPoi> pois)
	{
		// Stores the caller's list reference as it is, so later changes to that list show through
		// pois.
		PoiManager.pois = pois;
	}
}
