/*
 * Broadcast receiver tied to one AppActivity: any intent it receives, whatever its action or
 * extras, makes it reapply volume control to that activity through ActivityUtils.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityBroadcastReceiver extends BroadcastReceiver {

	final AppActivity baseActivity;
	
	ActivityBroadcastReceiver(AppActivity baseActivity) {
		this.baseActivity = baseActivity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		ActivityUtils.applyVolumeControl(baseActivity);
	}

}
