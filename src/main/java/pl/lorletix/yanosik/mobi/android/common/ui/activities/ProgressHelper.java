/*
 * Shows and hides one cancelable ProgressDialog with a wait message and tracks in showing whether
 * it is up. Both methods synchronize on the helper.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.resources.StringResources;

public class ProgressHelper {
	private ProgressDialog dialog = null;
	boolean showing;
	DialogInterface.OnCancelListener cancelListener;
	
	public synchronized void show(Context context) {
		// A null context shows nothing and leaves the state unchanged.
		if (context != null) {
			Logger.logInfo("Progress - show");
			dialog = ProgressDialog.show(context, "", context.getString(StringResources.wait));
			dialog.setCancelable(true);
			// A cancel goes through ProgressCancelListener, which resets showing but leaves dialog
			// set. A later hide therefore still dismisses it and clears the reference.
			dialog.setOnCancelListener(new ProgressCancelListener(this));
			showing = true;
		}
	}
	
	public synchronized void hide() {
		try {
			if (dialog != null) {
				Logger.logInfo("Progress - hide");
				dialog.dismiss();
				showing = false;
				dialog = null;
			} else {
				Logger.logInfo("Progress - null");
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
