/*
 * Binds an account screen to the account service: when the binder arrives, the connection stores
 * the service on the activity and then registers the activity's account listener on it. Account
 * events therefore reach the screen only after the connection has completed.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.services.account.AccountBinder;

class AccountStartConnection implements ServiceConnection {

	final AccountStartActivity activity;
	
	AccountStartConnection(AccountStartActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.logInfo("AccountStartActivity ServiceConnected ");
		// The cast expects the bound service to hand back an AccountBinder; the listener can only
		// be added after this assignment because it is registered on the stored service.
		activity.accountService = ((AccountBinder)service).getService();
		activity.accountService.addListener(activity.accountListener);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}
}
