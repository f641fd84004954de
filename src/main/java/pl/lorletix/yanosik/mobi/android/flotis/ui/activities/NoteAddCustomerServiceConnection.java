/*
 * When the notes service binds, takes the draft note's customer for the add-customer screen. It
 * shows tag choices, fills the form if a customer exists, then posts SelectionRunnable to the UI
 * thread.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesBinder;

class NoteAddCustomerServiceConnection implements ServiceConnection {

	final NoteAddCustomerActivity activity;
	
	NoteAddCustomerServiceConnection(NoteAddCustomerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.notesService = ((NotesBinder) service).getService();
		activity.customer = activity.notesService.getStore().getDraftNote().getCustomer();
		
		List<String> tags = activity.notesService.getCustomers().getTags();
		// Tags fall back to the local database when the service list is null or empty; if both
		// sources are empty, no tags are shown.
		if (tags == null || tags.size() == 0) {
			tags = activity.database.getTags();
		}
		if (tags != null && tags.size() > 0) {
			activity.showTags(tags);
		}
	
		// A null customer leaves the form blank.
		if (activity.customer != null) {
			activity.fillForm();
		}
		
		activity.runOnUiThread(new SelectionRunnable(this));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
	
}
