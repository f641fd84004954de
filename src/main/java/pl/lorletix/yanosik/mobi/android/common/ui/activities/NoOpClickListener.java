/*
 * Dialog button handler that does nothing, so the dialog's own behaviour for that button is the
 * only effect of a press.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final AutostopTracksActivity owner;

	NoOpClickListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(
			DialogInterface dialog, int which
	) {
		// Nothing to do
	}
}
