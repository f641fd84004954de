/*
 * Steps the web info view back one page when the previous button is clicked. With no earlier page,
 * it does nothing.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities.settings;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
	
	final WebInfoActivity activity;
	
	PreviousPageClickListener(WebInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
		
	}

}
