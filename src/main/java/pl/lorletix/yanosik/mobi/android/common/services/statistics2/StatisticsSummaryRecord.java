/*
 * Holder for one statistics_summary row, filled by loadSummary; fields keep their defaults when no
 * row matches the type.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics2;

public class StatisticsSummaryRecord {
    public String type;
    public double distance;
    public int timestamp;

    @Override
    public String toString() {
        return "StatisticsSummary [type=" + type + ", distance=" + distance + ", timestamp=" + timestamp + "]";
    }
}
