/*
 * Shows the phone-number dialog. The first click creates it through showAutorunPrompt(true) and
 * caches it on the activity, and later clicks reuse that same dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

	final AutostopTracksActivity owner;

	ShowDialogClickListener(AutostopTracksActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.phoneDialog != null) {
			owner.phoneDialog.show();
		} else {
			owner.phoneDialog = owner.showAutorunPrompt(true);
			owner.phoneDialog.show();
		}
	}
}
