/*
 * Once the phone-number dialog is shown, replaces its positive button's click handler with
 * PhoneNumberSubmitListener, so a press validates and submits the number instead of closing the
 * dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogShowListener implements DialogInterface.OnShowListener {

	private final AlertDialog dialog;
	final AutostopTracksActivity owner;

	DialogShowListener(AutostopTracksActivity owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		// getButton returns the button only after the dialog has been shown, which is why this
		// runs in onShow.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE)
				.setOnClickListener(new PhoneNumberSubmitListener(this, dialog));
	}
}
