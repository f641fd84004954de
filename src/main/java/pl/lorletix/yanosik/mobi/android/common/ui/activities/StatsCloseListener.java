/*
 * Click listener that closes the given TrafficStatisticsActivity2, used for its close button.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class StatsCloseListener implements View.OnClickListener {

    final TrafficStatisticsActivity2 activity;
    
    StatsCloseListener(TrafficStatisticsActivity2 a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
