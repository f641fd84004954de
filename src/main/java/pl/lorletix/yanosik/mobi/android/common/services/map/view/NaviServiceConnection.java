/*
 * Wires a freshly bound NaviService into its NaviPathService. It stores the speed monitor as
 * routeUpdater and pushes the cached bounds and destination to it. It then stores the path
 * service, registers the owner as listener and asks for an immediate notification, so the current
 * path is drawn without waiting for a change.
 */
package pl.lorletix.yanosik.mobi.android.common.services.map.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviBinder;
import pl.lorletix.yanosik.mobi.android.common.services.navigation.NaviService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class NaviServiceConnection implements ServiceConnection {

    final NaviPathService owner;

    NaviServiceConnection(NaviPathService owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.logError("NaviPathService - onServiceConnected");
        NaviService naviService = ((NaviBinder) service).getService();
        owner.routeUpdater = naviService.getSpeedMonitor();
        // Needed because updateRoute only forwards while routeUpdater is set.
        owner.routeUpdater.updateBounds(owner.route, owner.destination);
        owner.naviSession = naviService.getPathService();
        owner.naviSession.addListener(owner);
        owner.naviSession.notifyListeners();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
