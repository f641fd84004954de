/*
 * Reuses the web info screen and adds a notify button under its action bar, with the web view
 * moved below that button. The button's listener is built with this activity.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.WebInfoActivity;
import pl.lorletix.yanosik.mobi.android.resources.Layouts;
import pl.lorletix.yanosik.mobi.android.resources.ViewIds;

public class MapChangesWebActivity extends WebInfoActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Inflated with no parent, so its layout parameters are supplied when it is added below.
		Button notifyButton = (Button) getLayoutInflater().inflate(Layouts.notify_button, null);
		notifyButton.setOnClickListener(new MapChangesOpenListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The button is full width and sits directly under the action bar.
		params.addRule(RelativeLayout.BELOW, ViewIds.webInfo_actionbar);
		((RelativeLayout) findViewById(ViewIds.webInfo_rootView)).addView(notifyButton, params);

		// place the webview below the added notify button
		((RelativeLayout.LayoutParams) findViewById(ViewIds.webInfo_webView).getLayoutParams())
				.addRule(RelativeLayout.BELOW, ViewIds.changesMap_notifyButton);
	}

	/**
	 * Closes the web page with the same slide as the back button.
	 */
	void finishWebPage()
	{
		// The activity is marked to finish first, then returnToMain from the superclass runs.
		finish();
		returnToMain();
	}
}
