/*
 * Broadcast receiver that pushes live traffic counters from an intent into
 * TrafficStatisticsActivity's adapter, which then redraws the list.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class TrafficStatsReceiver extends BroadcastReceiver {

    final TrafficStatisticsActivity activity;
    
    TrafficStatsReceiver(TrafficStatisticsActivity a) {
        this.activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if ("tss-update-traffic-statistics".equals(intent.getAction())) {
            Logger.logInfo("TrafficStatisticsActivity - Update traffic list");

            Bundle data = intent.getExtras();

            // Bundle.getLong returns 0 for a missing key, so an absent counter shows as zero. The
            // index order matches TrafficServiceConnection's.
            long[] values = {
                    data.getLong("tss-data-rx-bytes"),
                    data.getLong("tss-data-tx-bytes"),
                    data.getLong("tss-data-rx-previous"),
                    data.getLong("tss-data-tx-previous"),
                    data.getLong("tss-data-rx-total"),
                    data.getLong("tss-data-tx-total")
            };

            // setValues throws IllegalArgumentException unless the adapter holds exactly six
            // names.
            activity.adapter.setValues(values);
        }

    }

}
