// Stand-in for Google Play services' GooglePlayServicesUtil: the services always count as
// installed and up to date here.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

	private GooglePlayServicesUtil() {
	}

	/**
	 * Always ConnectionResult.SUCCESS.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		// Fixed in this stub; the real method checks the device and can return an error code
		// instead.
		return ConnectionResult.SUCCESS;
	}

	/**
	 * A dialog telling the user the services failed with errorCode, or null for SUCCESS, which
	 * needs none. requestCode is kept for the real signature; this dialog starts nothing.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		if (errorCode == ConnectionResult.SUCCESS) {
			return null;
		}
		return new AlertDialog.Builder(activity)
				.setTitle("Google Play services")
				.setMessage("Google Play services are unavailable (error " + errorCode + ").")
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
