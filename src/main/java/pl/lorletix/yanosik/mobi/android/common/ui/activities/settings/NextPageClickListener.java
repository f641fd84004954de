/*
 * Moves the web info view one page forward in its history when the next button is clicked.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
	
	final WebInfoActivity activity;
	
	NextPageClickListener(WebInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the view is already at the end of its history.
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}

}
