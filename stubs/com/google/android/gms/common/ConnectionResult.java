// Stand-in for Google Play services' ConnectionResult (old client API): the outcome of a client's
// connect, with an optional PendingIntent that resolves the error.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SUCCESS = 0;

	private final int errorCode;
	private final PendingIntent resolution;

	public ConnectionResult(int errorCode, PendingIntent resolution) {
		this.errorCode = errorCode;
		this.resolution = resolution;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * True when startResolutionForResult can start something that fixes the error.
	 */
	public boolean hasResolution() {
		return errorCode != SUCCESS && resolution != null;
	}

	/**
	 * Starts the resolution; its result comes back to the activity's onActivityResult with
	 * requestCode.
	 */
	public void startResolutionForResult(Activity activity, int requestCode)
			throws IntentSender.SendIntentException {
		if (hasResolution()) {
			activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
		}
	}
}
