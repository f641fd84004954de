/*
 * Finishes the given AppActivity whenever a broadcast reaches this receiver, logging each receipt.
 * The intent is not inspected, so any action the receiver is registered for closes the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class AppCloseReceiver extends BroadcastReceiver {

	final AppActivity activity;
	
	AppCloseReceiver(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.logInfo("AppActivity - closeAppReceiver - onReceive");
		activity.finish();
	}
}
