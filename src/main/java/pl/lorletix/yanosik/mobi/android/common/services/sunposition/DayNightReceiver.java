/*
 * Receives the alarm that SunPositionScheduler sets for a sunrise or sunset boundary and schedules
 * the next one, logging any exception instead of letting it escape.
 */
package pl.lorletix.yanosik.mobi.android.common.services.sunposition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class DayNightReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Logger.logError("DayNightReceiver - onReceive");
			SunPositionScheduler.scheduleSunUpdate();
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

}
