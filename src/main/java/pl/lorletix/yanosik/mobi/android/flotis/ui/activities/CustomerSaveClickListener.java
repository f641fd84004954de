/*
 * Saves a new customer from the customer-adding form. It reads six text fields and requires a
 * non-empty name. It then builds the customer at the current best location, attaches it to the
 * draft note, stores it in the database and closes the screen.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.flotis.R;

class CustomerSaveClickListener implements View.OnClickListener {

	final NoteAddCustomerActivity activity;
	
	CustomerSaveClickListener(NoteAddCustomerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
        String name = ((SpeechEditText)activity.findViewById(R.id.name)).getText().toString();
        String desc = ((SpeechEditText)activity.findViewById(R.id.description)).getText().toString();
        String nip = ((SpeechEditText)activity.findViewById(R.id.nip)).getText().toString();
        String city = ((SpeechEditText)activity.findViewById(R.id.city)).getText().toString();
        String zipcode = ((EditText)activity.findViewById(R.id.zipcode)).getText().toString();
        String street = ((SpeechEditText)activity.findViewById(R.id.street)).getText().toString();

        // Only the name is checked, and an empty name just shows a toast and keeps the screen
        // open; every other field may be empty and is saved as an empty string.
        if(name.length() == 0){
        	Toast.makeText(activity, R.string.note_customer_name_required, Toast.LENGTH_SHORT).show();
        }else{            
        	// Tags come from the spinner's current selection, the 0L and false arguments are
        	// fixed, and getBestLocation is called once for each coordinate.
        	activity.customer = new CustomerInfo(name, street, city, zipcode, desc, nip, activity.tagsSpinner.getSelectedStrings(), 0L, false, LocationServiceControl.getBestLocation().getLatitude(), LocationServiceControl.getBestLocation().getLongitude());
            // The draft note gets the customer before the database write and finish; notesService
            // must already be connected, or this line throws a NullPointerException.
            activity.notesService.getStore().getDraftNote().setCustomer(activity.customer);
            activity.database.addCustomer(activity.customer);
            activity.finish();
        }
	}
}
