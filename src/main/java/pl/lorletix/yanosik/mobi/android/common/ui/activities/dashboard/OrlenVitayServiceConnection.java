/*
 * Links the card screen to the bound network service. On connect, it unwraps the local binder,
 * stores the service on the activity and registers the activity's network listener, after which
 * replies can reach the screen.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.dashboard;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.services.network.LocalBinder;

final class OrlenVitayServiceConnection implements ServiceConnection {
    final OrlenVitayActivity activity;

    OrlenVitayServiceConnection(OrlenVitayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.networkService = ((LocalBinder) service).getService();
        activity.networkService.addListener(activity.networkListener);
    }

    /**
     * Leaves the activity's service reference as it is; cleanup happens only in the activity's
     * onStop.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {

    }
}
