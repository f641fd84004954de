/*
 * Binds TrafficStatisticsActivity to TrafficStatsService. Once connected, it copies the service's
 * six byte counters into the activity's adapter and attaches that adapter to the stats list.
 * Disconnection is ignored, so the list keeps its last values.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.stats.TrafficStatsBinder;
import pl.lorletix.yanosik.mobi.android.common.services.network.stats.TrafficStatsService;

class TrafficServiceConnection implements ServiceConnection {

    final TrafficStatisticsActivity activity;

    TrafficServiceConnection(TrafficStatisticsActivity a) {
        this.activity = a;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast throws ClassCastException if the bound service returns any other binder type.
        TrafficStatsService service = ((TrafficStatsBinder) binder).getService();

        // The order here must match the adapter's names by index. It must also match the order
        // TrafficStatsReceiver uses. setValues throws if the adapter does not hold exactly six
        // names.
        long[] values = {
                service.getCurrentRxBytes(),
                service.getCurrentTxBytes(),
                service.getPrevRxBytes(),
                service.getPrevTxBytes(),
                service.getTotalRxBytes(),
                service.getTotalTxBytes()
        };

        activity.adapter.setValues(values);
        // The adapter is attached only after it holds the service's values, so the list first
        // draws real counters.
        activity.statsList.setAdapter(activity.adapter);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

}
