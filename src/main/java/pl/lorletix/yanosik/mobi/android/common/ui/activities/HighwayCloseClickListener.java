/*
 * Close-button handler for the highway info screen: cancels and clears the activity's pending
 * auto-close timer if there is one, then finishes the activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class HighwayCloseClickListener implements View.OnClickListener {
	final HighwayInfoActivity activity;
	
	HighwayCloseClickListener(HighwayInfoActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
        if(activity.closeTimer != null) {
        	activity.closeTimer.cancel();
        	// Nulling the shared field leaves no reference to a cancelled timer on the activity.
        	activity.closeTimer = null;
        }
        activity.finish();
    }
}
