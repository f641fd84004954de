/*
 * Dashboard statistics widget whose figures are read once from the local statistics database when
 * the object is built, not from server responses. The constructor fills five distance totals and
 * the last month's records, and the getters return those same values afterwards. Readiness depends
 * only on a stored preference flag, so a new instance is needed to see newer figures.
 */
package pl.lorletix.yanosik.mobi.android.common.services.dashboard.widgets;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsRecord;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsType;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

public class StatisticsWidgetModel extends WidgetModel {
    private double today, lastActivity, last10, last30, total;
    private List<StatisticsRecord> statisticsList;

    public StatisticsWidgetModel() {
        super.setWidgetType(WidgetType.STATISTICS_WIDGET);
        // The database helper is a local variable used only for these reads, and each distance is
        // requested with the same true flag.
        StatisticsDatabase statisticsDatabase = new StatisticsDatabase(YanosikApplication.getAppContext());
        today = statisticsDatabase.getDistance(StatisticsType.TODAY, true);
        lastActivity = statisticsDatabase.getDistance(StatisticsType.LAST_ACTIVITY, true);
        last10 = statisticsDatabase.getDistance(StatisticsType.LAST_10, true);
        last30 = statisticsDatabase.getDistance(StatisticsType.LAST_30, true);
        // The total adds the stored TOTAL distance to the distance of the TOTAL_DIFF summary; for
        // example, 1200.0 plus 35.5 gives 1235.5.
        total = statisticsDatabase.getDistance(StatisticsType.TOTAL, true) + statisticsDatabase.loadSummary(StatisticsType.TOTAL_DIFF).distance;
        statisticsList = statisticsDatabase.loadLastMonthStatistics();
    }

    @Override
    public void parseResponse(DashboardWidgetData response) {

    }

    @Override
    public boolean isAvailable(NetworkMessage message) {
        return false;
    }

    public double getToday() {
        return today;
    }

    public double getLast10() {
        return last10;
    }

    public double getLast30() {
        return last30;
    }

    public double getTotal() {
        return total;
    }

    public List<StatisticsRecord> getStatisticsList() {
        return statisticsList;
    }

    @Override
    public String toString() {
        return "StatisticsWidgetModel [today=" + today + ", lastActivity=" + lastActivity + ", last10=" + last10 + ", last30=" + last30
                + ", total=" + total + ", statisticsList=" + statisticsList + "]";
    }

    @Override
    public boolean isDataReady() {
        // Ready once the STATISTICS_DOWNLOADED preference is true, whatever values the constructor
        // loaded.
        return PreferenceStore.getBoolean(PreferenceKey.STATISTICS_DOWNLOADED);
    }
}
