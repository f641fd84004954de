/*
 * Short-lived service that performs one statistics action per start. onStartCommand stores the
 * "action" extra and binds to NetworkService. StatisticsServiceConnection then reads that action
 * and either requests totals from the server, recomputes local statistics, or recomputes and
 * pushes them. StatisticsListener handles the server's replies. The service, connection and
 * listener share the action, networkService and listener fields, and each path ends with stopSelf,
 * after which onDestroy detaches from NetworkService.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics3;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.PushDistanceStatisticsMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DayDistance;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.sntp.SntpClock;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsRecord;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsSummaryRecord;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 * Service that binds to the NetworkService and, depending on the "action" extra,
 * requests, updates or pushes the distance statistics.
 */
public class DistanceStatisticsService extends Service {
    /**
     * Written on every start command and read later in onServiceConnected. A second start before
     * the connection arrives overwrites the first action.
     */
    String action;

    /**
     * Set by StatisticsServiceConnection when the bind completes. It stays null until then, which
     * onDestroy uses to tell whether there is anything to detach.
     */
    NetworkService networkService = null;

    private ServiceConnection connection = new StatisticsServiceConnection(this);
    CommunicationListener listener = new StatisticsListener(this);

    public DistanceStatisticsService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // stopSelf here does not stop the start command from being delivered, so onStartCommand
        // repeats the shutdown check before binding.
        if (YanosikApplication.isShutDown) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (YanosikApplication.isShutDown) {
            return START_NOT_STICKY;
        }

        if (intent == null) {
            return START_NOT_STICKY;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return START_NOT_STICKY;
        }

        action = extras.getString("action");

        bindService(new Intent(YanosikApplication.getAppContext(), NetworkService.class), connection, BIND_AUTO_CREATE);
        // NOT_STICKY keeps the system from restarting the service with a null intent after it is
        // killed. A run lost that way waits for the next start or alarm.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkService != null) {
            networkService.removeListener(listener);

            // unbindService throws IllegalArgumentException when the connection is no longer
            // registered. That exception is only logged, so teardown still clears networkService.
            try {
                unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }

            networkService = null;
        }
    }

    public void prepareStatistics2() {
        Logger.logInfo("DistanceStatisticsService - prepareStatistics()");

        // Timestamps are stored in seconds; isSameDay multiplies them back by 1000.
        int timestamp = (int)(SntpClock.now() / 1000);
        Logger.logInfo("DistanceStatisticsService - timestamp: " + timestamp);

        StatisticsDatabase database = new StatisticsDatabase(this.getApplicationContext());

        Logger.logInfo("DistanceStatisticsService - lista dni, dla których istnieją w bazie niepoliczone próbki:");

        List<String> sampleDates = database.loadSampleDates();
        for (String date : sampleDates) {
            StatisticsRecord stats = database.loadStatistic(date);
            Logger.logInfo("DistanceStatisticsService - date: " + date + " stats: " + stats);

            List<Location> samples = database.loadSamples(date);
            double distance = StatisticsUtil.calculateDistance(samples);

            Logger.logInfo("DistanceStatisticsService - date: " + date + " distance: " + distance + " samples count: " + samples.size());

            // Keeps the larger of the stored and recomputed distance for each day. For example, a
            // stored 12.5 against a computed 10.0 keeps 12.5, while a computed 14.0 replaces it. A
            // day with no record is always saved.
            if (stats != null && stats.distance < distance) {
                database.saveStatistic(date, distance, timestamp);
            } else if (stats == null) {
                database.saveStatistic(date, distance, timestamp);
            }
        }

        // Runs only after every date's samples have been read and turned into statistics above.
        database.deleteOldSamples();

        database.updateSummary(StatisticsType.TOTAL, database.getDistance(StatisticsType.TOTAL, false), timestamp);
        Logger.logInfo("DistanceStatisticsService - total: " + database.getDistance(StatisticsType.TOTAL, false));

        StatisticsSummaryRecord summaryLast30 = database.loadSummary(StatisticsType.LAST_30);
        Logger.logInfo("DistanceStatisticsService - last 30: " + summaryLast30.distance);
        // LAST_30 and LAST_10 are recomputed only when their stored timestamp falls on another day
        // of year than now. TOTAL, LAST_ACTIVITY and TODAY are recomputed on every call.
        if (!isSameDay(summaryLast30.timestamp)) {
            double last30 = database.getDistance(StatisticsType.LAST_30, false);
            database.updateSummary(StatisticsType.LAST_30, last30, timestamp);
        }

        StatisticsSummaryRecord summaryLast10 = database.loadSummary(StatisticsType.LAST_10);
        Logger.logInfo("DistanceStatisticsService - last 10: " + summaryLast10.distance);
        if (!isSameDay(summaryLast10.timestamp)) {
            double last10 = database.getDistance(StatisticsType.LAST_10, false);
            database.updateSummary(StatisticsType.LAST_10, last10, timestamp);
        }

        database.updateSummary(StatisticsType.LAST_ACTIVITY, database.getDistance(StatisticsType.LAST_ACTIVITY, false), timestamp);
        Logger.logInfo("DistanceStatisticsService - last activity: " + database.getDistance(StatisticsType.LAST_ACTIVITY, false));

        database.updateSummary(StatisticsType.TODAY, database.getDistance(StatisticsType.TODAY, false), timestamp);
        Logger.logInfo("DistanceStatisticsService - today: " + database.getDistance(StatisticsType.TODAY, false));

        Logger.logInfo(database.describeSummaries());
        Logger.logInfo(database.describeStatistics());

        Logger.logInfo("Today date: " + StatisticsDatabase.todayDate() + " timestamp: " + StatisticsDatabase.dateToEpochSeconds(StatisticsDatabase.todayDate()));

        List<StatisticsRecord> lastMonth = database.loadLastMonthStatistics();
        for (StatisticsRecord stat : lastMonth)
            Logger.logInfo("Statistics: " + stat.toString());
    }

    /**
     * Compares only Calendar.DAY_OF_YEAR of now and of timestamp, which is read as epoch seconds
     * (as the summaries store it) in the default time zone.
     */
    public static boolean isSameDay(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar otherDate = Calendar.getInstance();
        // Timestamp 86400 becomes Date(86400000), one day after the epoch, and only its day of
        // year is then compared.
        otherDate.setTime(new Date(timestamp * 1000L));

        return today.get(Calendar.DAY_OF_YEAR) == otherDate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds the push message from the stored summaries and the latest day record, sends it
     * through NetworkCommands rather than the bound networkService, and then stops. Each (int)
     * cast truncates, so a distance of 12.9 is sent as 12.
     */
    public void sendStatistics() {
        StatisticsDatabase database = new StatisticsDatabase(this.getApplicationContext());

        PushDistanceStatisticsMessage message = new PushDistanceStatisticsMessage();

        StatisticsSummaryRecord today = database.loadSummary(StatisticsType.TODAY);
        StatisticsSummaryRecord last10 = database.loadSummary(StatisticsType.LAST_10);
        StatisticsSummaryRecord last30 = database.loadSummary(StatisticsType.LAST_30);
        StatisticsSummaryRecord total = database.loadSummary(StatisticsType.TOTAL);
        StatisticsRecord lastDayDistance = database.loadLastStatistic();

        DayDistance lastDay = new DayDistance();
        // With no day records stored, lastDay is sent as a freshly constructed DayDistance without
        // any values set.
        if (lastDayDistance != null) {
            lastDay.setDistance((int)lastDayDistance.distance);
            lastDay.setTimeSeconds(StatisticsDatabase.dateToEpochSeconds(lastDayDistance.date));
        }

        DayDistance currentDay = new DayDistance();
        currentDay.setDistance((int)today.distance);
        currentDay.setTimeSeconds(StatisticsDatabase.dateToEpochSeconds(StatisticsDatabase.todayDate()));

        message.setTotal((int)total.distance);
        message.setTotal30((int)last30.distance);
        message.setTotal10((int)last10.distance);
        message.setLastDay(lastDay);
        message.setCurrentDay(currentDay);

        Logger.logInfo("Send distance statistics: " + message.toString());
        NetworkCommands.sendWithTries(message, 1, 0);

        stopSelf();
    }

}
