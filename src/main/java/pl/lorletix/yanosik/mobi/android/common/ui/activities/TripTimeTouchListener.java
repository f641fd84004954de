/*
 * Opens a 24-hour time picker when the time field is touched, with the activity receiving the
 * chosen time through onTimeSet.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

class TripTimeTouchListener implements View.OnTouchListener {

    final AutostopTracksActivity activity;
    
    TripTimeTouchListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    Calendar calendar = Calendar.getInstance();
	    // The picker starts one hour after the current hour, at the current minute, matching the
	    // default shown in the time field.
	    int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
	    int minutes = calendar.get(Calendar.MINUTE);
	    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, activity, hour, minutes, true);
	    timePickerDialog.show();
	}
	// Returning false leaves the touch unconsumed, so the field still handles it normally.
	return false;
    }
}
