/*
 * When the POI analyzer service binds, stores it on the map screen, adds the nearest-POI and POI
 * event listeners, then calls refreshLocation. Disconnection changes nothing; releaseResources
 * removes both listeners and clears the field.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.poi.LocalBinder;

class PoiServiceConnection implements ServiceConnection {

  final BaseMapActivity owner;

  PoiServiceConnection(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onServiceConnected(ComponentName cn, IBinder binder) {
    owner.poiAnalyzer = ((LocalBinder) binder).getService();

    owner.poiAnalyzer.addNearestListener(owner.poiListener);
    owner.poiAnalyzer.addPoiListener(owner.poiEventListener);

    owner.poiAnalyzer.refreshLocation();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
