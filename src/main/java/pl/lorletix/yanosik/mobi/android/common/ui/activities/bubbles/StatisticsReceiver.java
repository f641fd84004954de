/*
 * Turns a statistics broadcast into DriveStatistics through StatisticsManager.fromIntent. The
 * result goes to the info panel, the POI buttons and the owner itself, in that order.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;

class StatisticsReceiver extends BroadcastReceiver {
    final BaseMapActivity owner;

    StatisticsReceiver(BaseMapActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DriveStatistics statistics = StatisticsManager.fromIntent(intent);
        // A broadcast that yields no statistics is ignored entirely.
        if (statistics != null) {
            this.owner.infoPanel.onStatisticsUpdated(statistics);
            this.owner.poiButtonsView.updateStatistics(statistics);
            this.owner.onStatisticsUpdated(statistics);
        }

    }
}
