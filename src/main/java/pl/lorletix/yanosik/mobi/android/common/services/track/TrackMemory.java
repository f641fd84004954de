/*
 * Holds samples waiting to be sent. New samples go to an in-memory list, and a batch reaches
 * TrackDatabase only after a failed send or when older rows are already stored. getSamples hands
 * out the memory list while the database is empty. Otherwise it flushes memory into the database
 * and returns the oldest fifty rows, so stored rows go out before newer ones. dbSize mirrors the
 * row count, and saveSamples and removeSamples report its new value through
 * TrackAlarms.setSavedCount.
 */
package pl.lorletix.yanosik.mobi.android.common.services.track;

import android.content.Context;
import android.location.Location;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.GpsPosition;
import pl.lorletix.yanosik.mobi.android.common.services.statistics2.StatisticsDatabase;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class TrackMemory {
    private TrackDatabase database;
    private StatisticsDatabase locationStore;

    private List<GpsPosition> memorySamples;
    /**
     * Cached row count of the track table, updated from the insert and delete results instead of
     * re-counting.
     */
    private int dbSize = 0;

    public TrackMemory(Context context) {
        database = new TrackDatabase(context);
        locationStore = new StatisticsDatabase(context);

        memorySamples = Collections.synchronizedList(new LinkedList<GpsPosition>());
        dbSize = database.countSamples();
        // Rows left over from an earlier run are reported at start; an empty table reports
        // nothing.
        if (dbSize > 0) {
            TrackAlarms.setSavedCount(dbSize);
        }
    }

    //Zapisuje próbkę do pamięci
    public void addSample(GpsPosition sampleNew) {
        memorySamples.add(sampleNew);
    }

    //Zapisuje lokalizację do bazy statystyk
    public void storeLocation(Location location) {
        locationStore.saveSample(location);
    }

    //Zapis próbek do bazy danych
    public void saveSamples(List<GpsPosition> samples) {
        if (samples != null && samples.size() != 0) {
            // Without configuration there is no cap. The cap is checked before the insert, so a
            // whole batch still goes in: with cap 100, dbSize 98 and a batch of 10, dbSize becomes
            // 108. At or above the cap, the batch is not stored.
            if (AppRegistry.getServerUrls() == null || (dbSize < AppRegistry.getServerUrls().getMaxStoredSamples())) {
                dbSize += database.insertSamples(samples);
                Logger.logInfo("TrackMemory - saveSamples - dbSize: " + dbSize);
                TrackAlarms.setSavedCount(dbSize);
            }
        }
    }

    //usunięcie próbek
    public void removeSamples(List<GpsPosition> samples) {
        if (samples != null) {
            if (samples.size() != 0) {
                // With dbSize 0 the batch has no stored rows (it came from the memory list), so
                // the delete is skipped, but the count is still reported.
                if (dbSize > 0) {
                    int cnt = database.deleteSamples(samples);
                    dbSize -= cnt;
                    Logger.logInfo("TrackMemory - removeSamples - dbSize: " + dbSize);
                }
                TrackAlarms.setSavedCount(dbSize);
            }
        }
    }

    public void clearSamples() {
        Logger.logInfo("liczba probek przed usunieciem: "+getSampleCount());
        database.clearSamples();
        // Re-counted rather than set to 0, so a delete that fails leaves dbSize matching the
        // table.
        dbSize = database.countSamples();
        Logger.logInfo("liczba probek po usunieciu: "+getSampleCount());
    }

    public void release() {
    }

    public int getSampleCount() {
        return dbSize;
    }

    //Pobranie próbek
    public List<GpsPosition> getSamples() {
        List<GpsPosition> samplesTmp;
        // Empty database: the memory samples are sent directly, and a failed send stores them
        // through TrackService.onSendFail.
        if (dbSize == 0) {
            samplesTmp = new LinkedList<>(memorySamples);
            Logger.logInfo("TrackMemory - get - Aktualne próbki: " + samplesTmp.size());
            for (GpsPosition gps : samplesTmp) {
                Logger.logInfo("TrackMemory - " + gps);
            }
            memorySamples.clear();
            return samplesTmp;
        } else {
            // Stored rows exist, so the memory samples are appended to the table first so sending
            // order follows _id. The list is then cleared, even if the cap kept them out of the
            // table.
            saveSamples(memorySamples);
            memorySamples.clear();
            // At most 50 rows per send; any remaining rows are picked up by later starts.
            samplesTmp = database.loadSamples(50);
            if (samplesTmp != null) {
                Logger.logInfo("TrackMemory - get - Archiwalne próbki: " + samplesTmp.size());
                for (GpsPosition gps : samplesTmp) {
                    Logger.logInfo("TrackMemory - " + gps);
                }
                return samplesTmp;
            }
            return samplesTmp;
        }
    }
}
