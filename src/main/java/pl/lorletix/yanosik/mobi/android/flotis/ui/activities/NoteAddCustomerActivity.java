/*
 * Form screen for adding a customer with a name, contact and address fields, and optional tags
 * chosen in a multi-select spinner. onCreate opens a CustomerDatabase, which onDestroy closes,
 * binds NotesService and hands the add and cancel clicks to listener objects that receive this
 * activity. The tag spinner stays hidden until showTags gets a non-empty list. The selected tags
 * survive recreation through the instance state.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.CustomerDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.MultiSelectSpinner;

public class NoteAddCustomerActivity extends BasePreferenceActivity {

	private Button addButton;
	private Button cancelButton;
	private SpeechEditText nameText;

	/**
	 * Tag selection restored from the instance state; null when nothing was saved.
	 */
	List<String> tags;

	MultiSelectSpinner tagsSpinner;

	NotesService notesService;
	CustomerDatabase database;
	CustomerInfo customer;

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );

		setContentView ( R.layout.activity_note_add_customer );
		setTitle ( R.string.note_customer_adding );

		addButton = ( Button ) findViewById ( R.id.add );
		cancelButton = ( Button ) findViewById ( R.id.cancel );
		tagsSpinner = ( MultiSelectSpinner ) findViewById ( R.id.spinner );
		// Hidden until showTags finds at least one tag to offer.
		tagsSpinner.setVisibility ( View.GONE );
		nameText = ( SpeechEditText ) findViewById ( R.id.name );
		// Opened for the lifetime of the activity and closed in onDestroy.
		database = new CustomerDatabase ( this );
		addButton.setOnClickListener ( new CustomerSaveClickListener ( this ) );
		cancelButton.setOnClickListener ( new CancelClickListener ( this ) );

		hideKeyboard();
		bindService ( new Intent ( this, NotesService.class ), serviceConnection, Context.BIND_AUTO_CREATE );

	}

	/**
	 * Field initializers run when the object is constructed, before onCreate, so this connection
	 * already exists when bindService uses it.
	 */
	private ServiceConnection serviceConnection = new NoteAddCustomerServiceConnection ( this );

	@Override
	protected void onDestroy () {
		super.onDestroy();
		database.close();
		// The unbind is skipped while notesService is null. A failed unbind is logged, and the
		// reference is then cleared.
		if ( notesService != null ) {
			try {
				unbindService ( serviceConnection );
			}
			catch ( IllegalArgumentException e ) {
				Logger.logException ( e );
			}
			notesService = null;
		}
		ActivityUtils.transitionSlideInLeft ( this );
	}

	/**
	 * customer must be non-null. Views are filled by id as written: the phone goes to description,
	 * the region to nip, the street to zipcode and the address to street.
	 */
	final void fillForm () {
		( ( SpeechEditText ) findViewById ( R.id.name ) ).setText ( customer.getName() );
		( ( SpeechEditText ) findViewById ( R.id.description ) ).setText ( customer.getPhone() );

		( ( SpeechEditText ) findViewById ( R.id.nip ) ).setText ( customer.getRegion() );
		( ( SpeechEditText ) findViewById ( R.id.city ) ).setText ( customer.getCity() );
		( ( EditText ) findViewById ( R.id.zipcode ) ).setText ( customer.getStreet() );
		( ( SpeechEditText ) findViewById ( R.id.street ) ).setText ( customer.getAddress() );

		// Without tags the spinner keeps its current selection.
		if ( customer.getTags() != null ) tagsSpinner.setSelection ( customer.getTags() );
	}

	/**
	 * availableTags must be non-null; an empty list leaves the spinner hidden.
	 */
	void showTags ( List<String> availableTags ) {
		if ( availableTags.size() > 0 ) {
			tagsSpinner.setVisibility ( View.VISIBLE );
			tagsSpinner.setTitle ( getText ( R.string.note_click_to_add_tags ).toString() );
			tagsSpinner.setItems ( availableTags );
		}
	}

	private void hideKeyboard () {
		( ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( nameText.getWindowToken(), 0 );
		getWindow().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
	}

	@Override
	protected void onSaveInstanceState ( Bundle outState ) {
		super.onSaveInstanceState ( outState );
		// Saves the spinner's current choice under "TAGS", which onRestoreInstanceState reads back
		// into tags.
		outState.putStringArrayList ( "TAGS", tagsSpinner.getSelectedStrings() );
	}

	@Override
	protected void onRestoreInstanceState ( Bundle savedInstanceState ) {
		super.onRestoreInstanceState ( savedInstanceState );
		tags = savedInstanceState.getStringArrayList ( "TAGS" );
	}
}
