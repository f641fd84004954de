/*
 * Long-click handler for the notify button that starts voice recognition and returns true, so the
 * press counts as consumed.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.map;

import android.view.View;

class NotifyLongClickListener implements View.OnLongClickListener {

	final MapScreen mapScreen;

	NotifyLongClickListener(MapScreen mapScreen) {
		this.mapScreen = mapScreen;
	}

	@Override
	public boolean onLongClick(View v) {
		mapScreen.poiManager.startVoiceRecognition();
		return true;
	}
}
