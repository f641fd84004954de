/*
 * Screen that shows one stored track's distance, duration and average speed. onCreate finds the
 * three text views and wires the close button to StatsCloseListener. loadStatistics must run after
 * the views are found because it writes into them.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.util.DistanceFormatter;
import pl.lorletix.yanosik.mobi.android.common.util.SpeedUnits;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class TrafficStatisticsActivity2 extends AppActivity {

    private TextView distanceText;
    private TextView timeText;
    private TextView avgSpeedText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_track_statistics);

        distanceText = (TextView) findViewById(ViewIds.stats_distance);
        timeText = (TextView) findViewById(ViewIds.stats_time);
        avgSpeedText = (TextView) findViewById(ViewIds.stats_avg_speed);

        Button closeBtn = (Button) findViewById(ViewIds.stats_closeBtn);
        closeBtn.setOnClickListener(new StatsCloseListener(this));

        loadStatistics();
    }

    /**
     * Reads the values from default SharedPreferences. A missing key falls back to 0, so a screen
     * with no stored track shows "00 h 00 m 00 s".
     */
    private void loadStatistics() {
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(YanosikApplication.getAppContext());
        // start and stop are millisecond timestamps, and their difference is the duration.
        long start = prefs.getLong("track_stats_start", 0);
        long stop = prefs.getLong("track_stats_stop", 0);
        float distance = prefs.getFloat("track_stats_distance", 0);
        float avgSpeed = prefs.getFloat("track_stats_avg_speed", 0);

        // miliseconds to seconds and calculate stuff
        long time = (long) ((stop - start) / 1000.0f);
        // Example: stop - start = 3,725,000 ms gives time 3725 s. Hours is floor(3725/3600) = 1,
        // minutes is floor(62.08 % 60) = 2, and seconds is 3725 % 60 = 5. The result is "01 h 02 m
        // 05 s".
        int hours = (int) Math.floor(time / 3600.0f);
        int minutes = (int) Math.floor((time / 60.0f) % 60.0f);
        int seconds = (int) Math.floor(time % 60.0f);
        
        // The cast to int drops any fractional part of the distance before formatting.
        distanceText.setText(new DistanceFormatter().formatRoundedDistance((int) distance));
        timeText.setText(String.format("%02d h %02d m %02d s", hours, minutes, seconds));
        // The stored speed goes through SpeedUnits.msToKmh, and the text always gets a " km/h"
        // suffix.
        avgSpeedText.setText(SpeedUnits.msToKmh(avgSpeed) + " km/h");
    }

}
