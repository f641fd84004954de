/*
 * Opens a date picker when the date field is touched, with the activity receiving the chosen date
 * through onDateSet.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

class TripDateTouchListener implements View.OnTouchListener {

    final AutostopTracksActivity activity;
    
    TripDateTouchListener(AutostopTracksActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
	// Only the finger-up event opens the picker, so one tap gives one dialog instead of one per
	// touch event.
	if (event.getAction() == MotionEvent.ACTION_UP) {
	    // The picker always starts at today's date, not at the date already held in tripCalendar.
	    Calendar calendar = Calendar.getInstance();
	    int year = calendar.get(Calendar.YEAR);
	    int month = calendar.get(Calendar.MONTH);
	    int day = calendar.get(Calendar.DAY_OF_MONTH);
	    DatePickerDialog datePickerDialog = new DatePickerDialog(activity, activity, year, month, day);
	    datePickerDialog.show();
	}
	// Returning false leaves the touch unconsumed, so the field still handles it normally.
	return false;
    }
}
