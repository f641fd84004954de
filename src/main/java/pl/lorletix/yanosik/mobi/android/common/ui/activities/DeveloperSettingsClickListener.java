/*
 * Dialog button handler that opens the system's developer settings and closes the activity. If
 * that screen cannot be started, it opens the application settings instead.
 */
package pl.lorletix.yanosik.mobi.android.common.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;

class DeveloperSettingsClickListener implements DialogInterface.OnClickListener {
    
    final AppActivity activity;
    
    DeveloperSettingsClickListener(AppActivity activity) {
	this.activity = activity;
	
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
	try {
	    // Any exception from this start, such as no activity handling the action, leads to the
	    // fallback below.
	    activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
	} catch (Exception exception) {
	    activity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
	} finally {
	    // In the finally block, the activity finishes even if the fallback start throws; that
	    // exception then propagates after the finish call.
	    activity.finish();
	}
    }
}
