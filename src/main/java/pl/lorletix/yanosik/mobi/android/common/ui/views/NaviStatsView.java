/*
 * Shows the remaining distance and time, or a status message, in the map screen's navigation stats
 * panel. setNaviInfo chooses between the two displays, and setNavigationState hides or shows the
 * whole panel. Tapping the panel flips the NAVI_TIME_MODE preference through
 * TimeModeToggleListener. showDistanceAndTime reads that preference on each update to show either
 * the remaining time or the arrival clock time.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.views;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviState;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.info.NaviInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class NaviStatsView {

    private View statsLayout;
    /**
     * This view may be missing from the layout, which is why setNavigationState checks it for
     * null.
     */
    private View statsTextLayout;
    private View.OnClickListener statsClickListener = new TimeModeToggleListener(this);

    private TextView distanceText;
    private TextView timeText;
    private TextView infoText;

    public NaviStatsView(Activity activity) {
        statsLayout = activity.findViewById(ViewIds.map_naviStatsLayout);
        statsTextLayout = activity.findViewById(ViewIds.map_naviStatsTextLayout);

        distanceText = (TextView) activity.findViewById(ViewIds.map_navistats_distance);
        timeText = (TextView) activity.findViewById(ViewIds.map_navistats_time);
        infoText = (TextView) activity.findViewById(ViewIds.map_navistats_text);

        statsLayout.setOnClickListener(statsClickListener);
    }

    public void setNaviInfo(NaviInfo naviInfo) {
        if (naviInfo == null)
            return;
        NaviInfo toSet = new NaviInfo(naviInfo);
        // A non-empty message replaces distance and time entirely; only an empty message shows the
        // numbers.
        if (!toSet.getMessage().equals("")) {
            showText(toSet.getMessage(), toSet.isProgress());
        } else {
            showDistanceAndTime(toSet.getDistance(), toSet.getHours(), toSet.getMinutes());
        }
    }

    public void onLocationChanged(Location location) {
    }

    private void showDistanceAndTime(int distance, int hours, int minutes) {
        // The distance is shown as a whole number followed by the km string resource; no unit
        // conversion happens here.
        distanceText.setText(String.valueOf(distance) + " " + YanosikApplication.getAppContext().getString(StringResources.km));
        distanceText.setVisibility(View.VISIBLE);
        Logger.logInfo("NaviTimeAndDistance - time: " + String.format("%02d:%02d", hours, minutes));
        // mode 1: show estimated time of arrival instead of the remaining time
        if (PreferenceStore.getInt(PreferenceKey.NAVI_TIME_MODE) == 1) {
            // Adds the remaining time to the current clock and keeps only the hour and minute. At
            // 22:50 with 1 h 25 min left the result is 00:15, and the change of day is dropped.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.HOUR_OF_DAY, hours);
            calendar.add(Calendar.MINUTE, minutes);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minutes = calendar.get(Calendar.MINUTE);
            Logger.logInfo("NaviTimeAndDistance - time(end): " + String.format(" ETA %02d:%02d", hours, minutes));
        }
        // Mode 0 shows the remaining time, as 01:25 h when at least an hour is left or as 25 min
        // otherwise. Any other mode, including 1, shows plain HH:MM with no unit.
        if (PreferenceStore.getInt(PreferenceKey.NAVI_TIME_MODE) == 0) {
            if (hours > 0) {
                timeText.setText(String.format("%02d:%02d", hours, minutes) + " h");
            } else {
                timeText.setText(String.format("%d", minutes) + " min");
            }
        } else {
            timeText.setText(String.format("%02d:%02d", hours, minutes));
        }
        timeText.setVisibility(View.VISIBLE);

        infoText.setVisibility(View.GONE);
    }

    /**
     * Both number fields become GONE so the message takes their place.
     */
    private void showText(String message, boolean isProgress) {
        distanceText.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);

        infoText.setVisibility(View.VISIBLE);
        infoText.setText(message);
    }

    public void setNavigationState(NaviState state) {
        // INACTIVE uses INVISIBLE, so the panel keeps its place in the layout while navigation is
        // off.
        if (state == NaviState.INACTIVE) {
            statsLayout.setVisibility(View.INVISIBLE);
            if (statsTextLayout != null) {
                statsTextLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            statsLayout.setVisibility(View.VISIBLE);
            if (statsTextLayout != null) {
                statsTextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
