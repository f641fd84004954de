/*
 * Click handler that opens the start field's suggestion list with whatever its adapter currently
 * holds, without any typing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class TripFromDropdownClickListener implements View.OnClickListener {

    final AutostopTracksActivity activity;
    
    TripFromDropdownClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
	activity.tripFromView.showDropDown();
    }
}
