/*
 * When run, reloads the activity: a page-only message reopens its page, and any other message
 * redraws its views.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

class TextMessageRefreshRunnable implements Runnable {

	final TextMessageActivity activity;
	
	TextMessageRefreshRunnable(TextMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.isPageOnly()) {
			activity.openPage();
		} else {
			activity.refreshViews();
		}
	}
}
