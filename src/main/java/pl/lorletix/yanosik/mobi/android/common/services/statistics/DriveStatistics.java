/*
 * Holds six server-reported counts and caches them in the default shared preferences with a save
 * timestamp. setFromResponse copies a StatisticsResponse into the fields and immediately writes
 * them out; createFromPreferences reads them back only if that timestamp is under ten minutes old,
 * otherwise the counts stay 0. The object is Serializable so it can travel as an intent extra.
 */
package pl.lorletix.yanosik.mobi.android.common.services.statistics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.Serializable;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.StatisticsResponse;

/**
 *
 * Drive statistics counts received from server, cached in preferences.
 */
public class DriveStatistics implements Serializable {

    private int accidentCount;
    private int frequentlyCount;
    private int inspectionCount;
    private int mobileCount;
    private int stationaryCount;
    private int yanosikCount;

    /**
     * The flag picks between an empty object and one restored from the cache; any failure while
     * reading is logged and leaves the counts at 0.
     */
    private DriveStatistics(boolean loadPreferences) {
        if (loadPreferences) {
            try {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext());
                // A missing timestamp reads as 0, making diff the full current time and so far
                // outside the window.
                long ts = preferences.getLong("stats_time", 0L);
                long diff = System.currentTimeMillis() - ts;
                Logger.logInfo("Statistics - diff: " + diff);

                // 600000 ms is ten minutes. Example: saved 300000 ms ago gives diff 300000 and the
                // counts load; a timestamp at or after now gives diff <= 0 and they do not.
                if ((diff > 0L) && (diff <= 600000L)) {
                    loadFromPreferences(preferences);
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /**
     * Create drive statistics.
     *
     * @return drive statistics
     */
    public static DriveStatistics create() {
        return new DriveStatistics(false);
    }

    /**
     * Create drive statistics from app preferences if they were saved within the last 10 minutes.
     *
     * @return drive statistics
     */
    public static DriveStatistics createFromPreferences() {
        return new DriveStatistics(true);
    }

    /**
     * Each missing key reads as 0, so a partial cache yields zeros for the absent counts.
     */
    private void loadFromPreferences(SharedPreferences preferences) {
        try {
            setAccidentCount(preferences.getInt("accident_count", 0));
            setFrequentlyCount(preferences.getInt("frequently_count", 0));
            setInspectionCount(preferences.getInt("inspection_count", 0));
            setMobileCount(preferences.getInt("mobile_count", 0));
            setStationaryCount(preferences.getInt("stationary_count", 0));
            setYanosikCount(preferences.getInt("yanosik_count", 0));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Overwrites all six counts, then persists them with a fresh timestamp, so the next
     * createFromPreferences within ten minutes restores exactly these values.
     */
    public void setFromResponse(StatisticsResponse response) {
        setAccidentCount(response.getAccidentCount());
        setFrequentlyCount(response.getFrequentlyCount());
        setInspectionCount(response.getInspectionCount());
        setMobileCount(response.getMobileCount());
        setStationaryCount(response.getStationaryCount());
        setYanosikCount(response.getYanosikCount());

        saveToPreferences();
    }

    /**
     * The write uses the same keys loadFromPreferences reads; changing a key on one side breaks
     * the cache. commit() writes synchronously on the calling thread, and errors are only logged.
     */
    private void saveToPreferences() {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext()).edit();
            editor.putLong("stats_time", System.currentTimeMillis());
            editor.putInt("accident_count", getAccidentCount());
            editor.putInt("frequently_count", getFrequentlyCount());
            editor.putInt("inspection_count", getInspectionCount());
            editor.putInt("mobile_count", getMobileCount());
            editor.putInt("stationary_count", getStationaryCount());
            editor.putInt("yanosik_count", getYanosikCount());
            editor.commit();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reports yanosikCount under the label online, followed by four of the other counts.
     */
    @Override
    public String toString() {
        return String.format(
                "Statistics: online: %s, accidents: %s, inspections: %s, mobile: %s, stationary: %s",
                getYanosikCount(),
                getAccidentCount(),
                getInspectionCount(),
                getMobileCount(),
                getStationaryCount()
        );
    }

    public int getAccidentCount() {
        return accidentCount;
    }

    public int getFrequentlyCount() {
        return frequentlyCount;
    }

    public int getInspectionCount() {
        return inspectionCount;
    }

    public int getMobileCount() {
        return mobileCount;
    }

    public int getStationaryCount() {
        return stationaryCount;
    }

    public int getYanosikCount() {
        return yanosikCount;
    }

    public void setAccidentCount(int accidentCount) {
        this.accidentCount = accidentCount;
    }

    public void setFrequentlyCount(int frequentlyCount) {
        this.frequentlyCount = frequentlyCount;
    }

    public void setInspectionCount(int inspectionCount) {
        this.inspectionCount = inspectionCount;
    }

    public void setMobileCount(int mobileCount) {
        this.mobileCount = mobileCount;
    }

    public void setStationaryCount(int stationaryCount) {
        this.stationaryCount = stationaryCount;
    }

    public void setYanosikCount(int yanosikCount) {
        this.yanosikCount = yanosikCount;
    }
}
