/*
 * Click handler on the map-changes web screen: it starts ChangeOnMapActivity and then closes the
 * web page through the activity's finishWebPage.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.Intent;
import android.view.View;

class MapChangesOpenListener implements View.OnClickListener {
	private final MapChangesWebActivity activity;
	
	MapChangesOpenListener(MapChangesWebActivity mapChangesWebActivity) {
		this.activity = mapChangesWebActivity;
	}

	public void onClick(View v) {
        //just open Map changes activity finishing activity with current web page

        Intent intent2 = new Intent(activity, ChangeOnMapActivity.class);
        activity.startActivity(intent2);

        activity.finishWebPage();
    }
}
