/*
 * Applies a pending-status state to the new-note views. With text, it shows the text with both
 * progress indicators, plus the coarse-location button only if showExtra is set. Without text, it
 * clears the status and hides all three views.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;

class NewNoteTextUpdater implements Runnable {

	final NewNoteActivity activity;
	
	private final boolean hasText;
	private final String text;
	private final boolean showExtra;
	
	NewNoteTextUpdater(NewNoteActivity activity, boolean hasText, String text, boolean showExtra) {
		this.activity = activity;
		this.hasText = hasText;
		this.text = text;
		this.showExtra = showExtra;
	}
	
	@Override
	public void run() {
		// showExtra is read only when hasText is true. For example, (false, "x", true) still
		// clears the text and hides the button.
		if (hasText) {
			activity.statusText.setText(text);
			activity.progress1.setVisibility(View.VISIBLE);
			activity.progress2.setVisibility(View.VISIBLE);
			if (showExtra)
				activity.coarseLocationButton.setVisibility(View.VISIBLE);
			else
				activity.coarseLocationButton.setVisibility(View.GONE);
		} else {
			activity.statusText.setText("");
			activity.progress1.setVisibility(View.GONE);
			activity.progress2.setVisibility(View.GONE);
			activity.coarseLocationButton.setVisibility(View.GONE);
		}
	}
	
}
