/*
 * On connect, stores the bound location service on the map screen, registers the screen's listener
 * and then calls refreshListeners. Disconnection changes nothing; releaseResources does the
 * cleanup.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.bubbles;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationBinder;

class LocationServiceConnection implements ServiceConnection {

  final BaseMapActivity owner;

  LocationServiceConnection(BaseMapActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onServiceConnected(ComponentName cn, IBinder binder) {
    owner.locationService = ((LocationBinder) binder).getService();

    owner.locationService.addListener(owner.locationListener);

    owner.locationService.refreshListeners();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }

}
