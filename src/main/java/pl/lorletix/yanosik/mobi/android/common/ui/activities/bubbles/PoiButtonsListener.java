/*
 * Handles the map screen's POI buttons. An alert click reports the POI type, then restarts the
 * message check alarm around a new last-confirm time. A navigation click cancels the POI.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.SharedPreferences;
import android.os.SystemClock;

import pl.lorletix.yanosik.mobi.android.common.services.network.types.PoiType;
import pl.lorletix.yanosik.mobi.android.common.services.messages.MessagesAlarm;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferencesProvider;

class PoiButtonsListener implements pl.lorletix.yanosik.mobi.android.common.ui.views.buttons.PoiButtonsListener {

  final BaseMapActivity owner;

  PoiButtonsListener(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onAlertClicked(PoiType poiType) {
    owner.onPoiReceived(poiType);

    MessagesAlarm.cancelChecks();
    SharedPreferences.Editor edit = PreferencesProvider.getInstance(owner.activity).getPreferences().edit();
    // elapsedRealtime counts milliseconds since boot, so the stored value can only be compared
    // with others from the same boot.
    long currentTime = SystemClock.elapsedRealtime();
    // commit writes synchronously, so the time is stored before scheduleChecks runs.
    edit.putLong("pref_message_check_last_confirm", currentTime).commit();
    MessagesAlarm.scheduleChecks();

    Logger.logWarning(">>>>>>> PoiButtonsListener::poiNotifyOnClick() = CurrentTime: " + currentTime);
  }

  @Override
  public void onNaviClicked() {
    owner.onPoiCancelled();
  }

}
