/*
 * Holder for one statistics table row, filled by the load methods: day text, distance and
 * timestamp.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics2;

public class StatisticsRecord {
    public String date;
    public double distance;
    public int timestamp;

    @Override
    public String toString() {
        return "Statistics [date=" + date + ", distance=" + distance + ", timestamp=" + timestamp + "]";
    }
}
