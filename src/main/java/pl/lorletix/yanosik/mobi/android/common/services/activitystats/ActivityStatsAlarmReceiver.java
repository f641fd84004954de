/*
 * Keeps process-wide static counters of the seconds spent in each ActivityType and of the clicks
 * on each ClickActivityType, fed by broadcasts sent through ActivityStatsAlarms. A type broadcast
 * closes the running interval, credits its seconds to the activity that was current, and makes the
 * new type current. A send flag, set by the repeating alarm, closes the interval and reports all
 * totals to the server. initCounters must run before anything is counted, because every counting
 * path checks that activityCounters is non-null, and reset turns counting off again. Nothing here
 * zeroes the counters after a report, so each report carries the totals since the last
 * initCounters.
 */
package pl.lorletix.yanosik.mobi.android.common.services.activitystats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkCommands;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ActivityStat;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CheckWorkTimeEvent;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ReportEventRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

/**
 *         Odbiera komunikaty wysyłane przez aplikacje, gdy zmienia się aktywność użytkownika.
 *         Zlicza czas użycia aplikacji narawigacji w zależności od wyboru mapy (tekstur 3D (vectormap) lub wektorowej) oraz czas użycia pozostałych części aplikacji.
 *         Zlicza liczbe wykorzystania poszczególnych okien/opcji aplikacji narawigacyjnej.
 */
public class ActivityStatsAlarmReceiver extends BroadcastReceiver {
    /**
     * Counter of the activity that owns the running interval. It is null until the first known
     * type arrives, so time before that is credited to no activity.
     */
    private static ActivityCounter lastActivity = null;
    /**
     * Start of the running interval, in whole seconds since the epoch.
     */
    private static long lastActivityTime = nowSeconds();
    /**
     * One counter per ActivityType, in declaration order. It is null before initCounters and after
     * reset, and a null map disables counting and sending.
     */
    private static LinkedHashMap<ActivityType, ActivityCounter> activityCounters;
    /**
     * One counter per ClickActivityType, UNKNOWN included; reset leaves this map in place.
     */
    private static LinkedHashMap<ClickActivityType, ActivityCounter> clickCounters;

    /**
     * Replaces both maps with fresh zeroed counters for every enum value and restarts the interval
     * from now, so any earlier totals are dropped.
     */
    public static void initCounters() {
        activityCounters = new LinkedHashMap<ActivityType, ActivityCounter>();
        clickCounters = new LinkedHashMap<ClickActivityType, ActivityCounter>();
        for (ActivityType type : ActivityType.values()) {
            Logger.logWarning("ActivityStatsAlarmReceiver " + type);
            activityCounters.put(type, new ActivityCounter());
        }
        for (ClickActivityType type : ClickActivityType.values()) {
            Logger.logWarning("ActivityStatsAlarmReceiver " + type);
            clickCounters.put(type, new ActivityCounter());
        }
        lastActivityTime = nowSeconds();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents with extras are read; any other intent is ignored.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Type and send share one branch because the alarm intent carries only the send flag
            // and sendActivity carries only the type. A missing key reads as 0, which fromId maps
            // to UNKNOWN, or as false.
            if (bundle.containsKey(ActivityStatsAlarms.ACTIVITY_TYPE_KEY) ||
                    bundle.containsKey(ActivityStatsAlarms.ACTIVITY_SEND_KEY)) {
                Logger.logWarning("ActivityStatsAlarmReceiver ActivityStats");
                ActivityType type = ActivityType.fromId(bundle.getInt(ActivityStatsAlarms.ACTIVITY_TYPE_KEY, 0));
                boolean send = bundle.getBoolean(ActivityStatsAlarms.ACTIVITY_SEND_KEY, false);

                // When both extras are present, the switch is registered first, so the closed
                // interval goes to the old activity before the report is built.
                if (type != ActivityType.UNKNOWN) {
                    registerActivity(type);
                }
                if (send) {
                    // The interval is closed before sending so the report includes time up to this
                    // moment.
                    accumulateActivityTime();
                    sendStats();
                }
            } else if (bundle.containsKey(ActivityStatsAlarms.CLICK_ACTIVITY_TYPE_KEY)) {
                Logger.logWarning("ActivityStatsAlarmReceiver ActivityClickStats");
                ClickActivityType type = ClickActivityType.fromId(bundle.getInt(ActivityStatsAlarms.CLICK_ACTIVITY_TYPE_KEY, 0));

                if (type != ClickActivityType.UNKNOWN) {
                    registerClickActivity(type);
                }
            }
        }
    }

    /**
     * Adds the seconds since the last call to the current activity, then restarts the interval.
     * Example: an interval started at 1000 with now at 1300 adds 300 seconds. Gaps above TIME +
     * 60 (360) or below zero count as zero.
     */
    private void accumulateActivityTime() {
        if (activityCounters != null) {
            long sec = nowSeconds();
            long diff = sec - lastActivityTime;
            if (diff > ActivityStatsAlarms.TIME + 60)
                diff = 0;
            if (diff < 0)
                diff = 0;
            if (lastActivity != null)
                lastActivity.addTime(diff);

            lastActivityTime = nowSeconds();
        }
    }

    /**
     * Builds one CheckWorkTimeEvent from five activity totals plus one ActivityStat per known
     * click type, then sends it. BACKGROUND time is counted but not reported. Any exception, such
     * as a missing map entry, is logged and that report is dropped.
     */
    private void sendStats() {
        if (activityCounters != null) {
            try {
                List<ActivityStat> activityStats = new ArrayList<ActivityStat>();
                long main = activityCounters.get(ActivityType.MAIN_ACTIVITY).getTotalTime();
                long vector = activityCounters.get(ActivityType.VECTOR_MAP_ACTIVITY).getTotalTime();
                long classic = activityCounters.get(ActivityType.CLASSIC_MAP_ACTIVITY).getTotalTime();
                long mainNavi = activityCounters.get(ActivityType.MAIN_NAVI_ACTIVITY).getTotalTime();
                long vectorNavi = activityCounters.get(ActivityType.VECTOR_MAP_NAVI_ACTIVITY).getTotalTime();
                // The map is a LinkedHashMap, so entries come out in enum declaration order;
                // skipping UNKNOWN leaves ids 1 to 5.
                for (Map.Entry<ClickActivityType, ActivityCounter> type : clickCounters.entrySet()) {
                    if (type.getKey() != ClickActivityType.UNKNOWN) {
                        ActivityStat stat = new ActivityStat();
                        stat.setType(type.getKey().getId());
                        stat.setCount(clickCounters.get(type.getKey()).getCount());
                        activityStats.add(stat);
                        Logger.logWarning("ActivityStatsAlarmReceiver Liczba kliknięć w " + type.getKey() + " = " + clickCounters.get(type.getKey()).getCount());
                    }
                }


                CheckWorkTimeEvent checkWorkTimeEvent = new CheckWorkTimeEvent();
                checkWorkTimeEvent.setMain(main);
                checkWorkTimeEvent.setVector(vector);
                // CLASSIC_MAP_ACTIVITY time goes into the rester field.
                checkWorkTimeEvent.setRester(classic);
                checkWorkTimeEvent.setMainNavi(mainNavi);
                checkWorkTimeEvent.setVectorNavi(vectorNavi);
                checkWorkTimeEvent.setActivityStats(activityStats);
                Logger.logWarning(" " + checkWorkTimeEvent.toString());

                ReportEventRequestMessage event = new ReportEventRequestMessage();
                event.setCheckWorkTimeEvent(checkWorkTimeEvent);
                NetworkCommands.sendWithTries(event, 2, 0);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Counts the click only. The current activity stays as it is, so time up to the next switch is
     * still added to it.
     */
    private void registerClickActivity(ClickActivityType type) {
        try {
            if (activityCounters != null) {
                Logger.logInfo("ActivityStatsAlarmReceiver - registerClickActivity: " + type);
                clickCounters.get(type).incrementCount();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Credits the time since the last switch to the activity that was current, then makes the
     * counter for this type current. Registering the same type twice just splits one interval into
     * two.
     */
    private void registerActivity(ActivityType type) {
        try {
            if (activityCounters != null) {
                Logger.logInfo("ActivityStatsAlarmReceiver - registerActivity: " + type);
                accumulateActivityTime();
                lastActivity = activityCounters.get(type);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Stops counting by dropping the activity map and the current activity, so later broadcasts
     * are ignored until initCounters runs again. initCounters sets lastActivityTime afresh, so the
     * zero here is never used as an interval start.
     */
    public static void reset() {
        lastActivity = null;
        lastActivityTime = 0;
        if (activityCounters != null)
            activityCounters.clear();
        activityCounters = null;
    }

    /**
     * Wall-clock seconds. A clock change shows up as a negative or oversized gap, which
     * accumulateActivityTime discards.
     */
    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

}
