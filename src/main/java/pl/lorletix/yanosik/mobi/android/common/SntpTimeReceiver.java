/*
 * Receives broadcasts and only logs each one, holding no state and taking no other action.
 */
package pl.lorletix.yanosik.mobi.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class SntpTimeReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		Logger.logInfo("SntpTimeReceiver - onReceive");
	}

}
