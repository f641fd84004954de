/*
 * Keeps a running total of time and a count of events for one tracked activity; both start at zero
 * and change only through addTime and incrementCount.
 */
package pl.lorletix.yanosik.mobi.android.common.services.activitystats;

/**
 *         Zlicza czas oraz ilosc wywołań
 */
public class ActivityCounter {
    private long totalTime = 0;
    private int count = 0;

    public void addTime(long value) {
        totalTime += value;
    }

    public void incrementCount() {
        count += 1;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getCount() {
        return count;
    }
}
