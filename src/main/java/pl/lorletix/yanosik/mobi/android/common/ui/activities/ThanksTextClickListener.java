/*
 * Closes the thanks activity when the view it is attached to is clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class ThanksTextClickListener implements View.OnClickListener {
	
	final ThanksTextActivity activity;
	
	ThanksTextClickListener(ThanksTextActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.closeActivity();
	}
}
