/*
 * Clears the helper's showing flag when the progress dialog is cancelled, then forwards the cancel
 * to the helper's own listener if one is set.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final ProgressHelper helper;
	
	ProgressCancelListener(ProgressHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		Logger.logInfo("Progress - cancel");
		helper.showing = false;
		
		if (helper.cancelListener != null) {
			helper.cancelListener.onCancel(null);
		}
	}
	
}
