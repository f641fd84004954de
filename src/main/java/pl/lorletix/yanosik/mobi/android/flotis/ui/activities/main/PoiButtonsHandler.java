/*
 * Bridges the POI button bar to PrimaryControl. A POI alert click goes to onPoiChanged and also
 * restarts the message checks, storing the click time in shared preferences. The navigation button
 * runs the owner's primary action.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities.main;

import android.content.SharedPreferences;
import android.os.SystemClock;

import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesAlarm;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

class PoiButtonsHandler implements pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsListener {

    final PrimaryControl owner;

    PoiButtonsHandler(PrimaryControl owner) {
        this.owner = owner;
    }

    // obsługa kliknięcia na pasek POI
    @Override
    public void onAlertClicked(PoiType poiType) {
        owner.onPoiChanged(poiType);

        {

            // Checks are cancelled before the timestamp is written and rescheduled only after it
            // has been committed.
            MessagesAlarm.cancelChecks(); // zatrzymanie czekania na komunikaty

            SharedPreferences.Editor editor = PreferencesProvider.getInstance(owner.activity).getPreferences().edit();
            // elapsedRealtime counts milliseconds since boot, so the stored value can only be
            // compared with other elapsedRealtime readings from the same boot.
            long currentTime = SystemClock.elapsedRealtime(); // czas aplikacji

            // zapisanie czasu ostatniego potwierdzenia
            editor.putLong("pref_message_check_last_confirm", currentTime).commit();

            MessagesAlarm.scheduleChecks(); // wznowienie czekania na komunikaty
            Logger.logWarning(">>>>>>> PoiButtonsListener::poiNotifyOnClick() = CurrentTime: " + currentTime);
        }

    }

    @Override
    public void onNaviClicked() {
        owner.onPrimaryAction();
    }
}
