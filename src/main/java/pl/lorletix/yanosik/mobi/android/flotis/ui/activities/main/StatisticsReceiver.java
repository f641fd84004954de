/*
 * Receiver that decodes DriveStatistics from the broadcast with StatisticsManager.fromIntent. When
 * decoding gives a result, it is passed in turn to speedMeter, poiButtons and finally the owner's
 * onStatisticsUpdated, which MainMenuController overrides to fill its side-menu counts. A null
 * result leaves all three untouched.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.services.statistics.DriveStatistics;
import pl.lorletix.yanosik.mobi.android.common.services.statistics.StatisticsManager;

class StatisticsReceiver extends BroadcastReceiver {
    final PrimaryControl owner;

    StatisticsReceiver(PrimaryControl owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DriveStatistics statistics = StatisticsManager.fromIntent(intent);

        if (statistics != null) {
            this.owner.speedMeter.onStatisticsUpdated(statistics);
            this.owner.poiButtons.updateStatistics(statistics);
            this.owner.onStatisticsUpdated(statistics);
        }
    }
}
