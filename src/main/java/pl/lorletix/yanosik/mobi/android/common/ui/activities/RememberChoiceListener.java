/*
 * Writes the state of the close screen's check box to the APP_CLOSE_WITHOUT preference every time
 * it changes, so the value is stored at the moment of the click rather than when the screen
 * closes.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.widget.CompoundButton;

import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;

/**
 * Stores the close screen's "remember my choice" box as the close-without-asking setting.
 */
class RememberChoiceListener implements CompoundButton.OnCheckedChangeListener {

	final CloseActivity activity;

	RememberChoiceListener(CloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both checking and unchecking are written, so unticking the box turns the setting off
		// again.
		PreferenceStore.putBoolean(PreferenceKey.APP_CLOSE_WITHOUT, isChecked);
	}
}
