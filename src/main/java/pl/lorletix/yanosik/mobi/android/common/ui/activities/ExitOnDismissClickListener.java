/*
 * Dialog button handler. When built with false, it dismisses the dialog, finishes the activity and
 * plays the slide-in-left transition; when built with true, it only dismisses the dialog.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;

class ExitOnDismissClickListener implements DialogInterface.OnClickListener {

	private final boolean finishOnDismiss;
	final AutostopTracksActivity owner;

	ExitOnDismissClickListener(AutostopTracksActivity owner, boolean finish) {
		this.owner = owner;
		this.finishOnDismiss = finish;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity finishes only when the flag is false.
		if (!finishOnDismiss) {
			dialog.dismiss();
			owner.finish();
			ActivityUtils.transitionSlideInLeft(owner);
		} else {
			dialog.dismiss();
		}
	}
}
