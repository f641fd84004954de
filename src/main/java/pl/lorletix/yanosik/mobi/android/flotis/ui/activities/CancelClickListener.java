/*
 * Closes the customer-adding screen when clicked, so the entered fields are dropped unsaved.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final NoteAddCustomerActivity activity;
	
	CancelClickListener(NoteAddCustomerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
        activity.finish();
	}
}
