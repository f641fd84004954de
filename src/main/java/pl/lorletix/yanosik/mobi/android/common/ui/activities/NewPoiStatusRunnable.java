/*
 * Runnable that toggles the new-POI screen's busy state. When visible is true it shows the given
 * status text and both progress indicators; otherwise it hides both indicators and clears the
 * text.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.view.View;

class NewPoiStatusRunnable implements Runnable {
	final NewPoiActivity activity;
    private final boolean visible;
    private final String message;

    NewPoiStatusRunnable(NewPoiActivity newPoiActivity, boolean isVisible, String text) {
		this.activity = newPoiActivity;
        this.visible = isVisible;
        this.message = text;
    }

    public void run() {
        // When hiding, the stored message is ignored.
        if (visible) {
            activity.statusText.setText(message);
            activity.progress1.setVisibility(View.VISIBLE);
            activity.progress2.setVisibility(View.VISIBLE);
        } else {
            activity.progress1.setVisibility(View.GONE);
            activity.progress2.setVisibility(View.GONE);
            activity.statusText.setText("");
        }
    }
}
