/*
 * Dialog button handler that only dismisses the dialog; the stored activity reference is never
 * read.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {

	final AutostopTracksActivity owner;

	CloseDialogClickListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
