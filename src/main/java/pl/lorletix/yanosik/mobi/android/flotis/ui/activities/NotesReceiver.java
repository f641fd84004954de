/*
 * Reloads the note groups on NotesActivityNew for any broadcast it receives, without checking the
 * intent's action or extras.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotesReceiver extends BroadcastReceiver {

	final NotesActivityNew activity;
	
	NotesReceiver(NotesActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadGroups();
	}
	
}
