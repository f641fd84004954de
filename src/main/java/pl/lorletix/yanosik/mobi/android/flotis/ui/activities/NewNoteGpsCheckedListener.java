/*
 * Stores the inverse of the checkbox state. Checking the box sets NOTE_GPS_SAVE_ALERT to false,
 * and unchecking it sets the preference to true.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

class NewNoteGpsCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final NewNoteActivity activity;
	
	NewNoteGpsCheckedListener(NewNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The preference is written on every change, not when the note is saved.
		PreferenceStore.putBoolean(PreferenceKey.NOTE_GPS_SAVE_ALERT, !isChecked);
	}

}
