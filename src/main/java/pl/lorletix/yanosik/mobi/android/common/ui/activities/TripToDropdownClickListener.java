/*
 * Click handler that opens the destination field's suggestion list with whatever its adapter
 * currently holds, without any typing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class TripToDropdownClickListener implements View.OnClickListener {

    final AutostopTracksActivity activity;
    
    TripToDropdownClickListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
	activity.tripToView.showDropDown();
    }
}
