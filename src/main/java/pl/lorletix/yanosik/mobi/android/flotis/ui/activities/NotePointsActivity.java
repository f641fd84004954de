/*
 * Screen for choosing the customer point that a draft note belongs to, and for sending the note.
 * It binds NotesService, opens a CustomerDatabase and, on each resume, loads the customers nearest
 * the best known location, sorted by CustomerDistanceComparator. Lists are always shown through
 * PointsLoadRunnable on the UI thread. A name search replaces the shown list and refresh brings
 * back the nearest list. Item taps lead to toggleSelection, which updates the selection, the store
 * and the draft. Send stamps the draft and saves it, and onNoteSaved restarts the local notes
 * service and closes the screen.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationServiceControl;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.CustomerDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.LocalNotesServiceLauncher;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotePointAdapter;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesListener;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.labels.PointsAdapter;

public class NotePointsActivity extends BasePreferenceActivity implements NotesListener {


	ListView pointsList;
	/**
	 * Item just tapped; toggleSelection reads it and needs it non-null.
	 */
	CustomerInfo clickedCustomer;
	private CustomerDatabase database;
	Context context;
	NotesService notesService;
	PointsAdapter<CustomerInfo> pointsAdapter;
	NotePointAdapter pointsProvider;

	private TextView statusText;
	private View progress1;
	private View progress2;
	private SpeechEditText searchText;
	private Activity activity;
	/**
	 * At most one customer is marked selected. This is the one, or null, and it survives
	 * recreation through the instance state.
	 */
	private CustomerInfo selectedCustomer;
	private Button addCustomerButton;
	/**
	 * Nearest-customer list from the last resume; refresh shows it again after a search.
	 */
	private List<CustomerInfo> customers;

	private ServiceConnection serviceConnection = new NotePointsServiceConnection ( this );

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		super.onCreate ( savedInstanceState );

		setContentView ( R.layout.activity_note_points );

		progress1 = findViewById ( R.id.note_progress1 );
		progress2 = findViewById ( R.id.note_progress2 );
		statusText = ( TextView ) findViewById ( R.id.note_statusText );
		searchText = ( SpeechEditText ) findViewById ( R.id.searchPoint_Text );
		pointsList = ( ListView ) findViewById ( R.id.points_listView );
		addCustomerButton = ( Button ) findViewById ( R.id.add_new_customer );
		pointsList.setOnItemClickListener ( itemClickListener );

		context = this;

		database = new CustomerDatabase ( this );
		hideKeyboard();
		bindService ( new Intent ( this, NotesService.class ), serviceConnection, Context.BIND_AUTO_CREATE );
		activity = this;
		customers = new ArrayList();

	}


	@Override
	protected void onResume () {
		super.onResume();
		// The nearest list is rebuilt on each resume, so customers added in
		// NoteAddCustomerActivity appear when the user returns here.
		customers = database.getNearestCustomers ( LocationServiceControl.getBestLocation() );
		Collections.sort ( customers, new CustomerDistanceComparator ( this ) );
		showCustomers ( customers );
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		database.close();
		if ( notesService != null ) {
			try {
				notesService.removeStoreListener ( this );
				unbindService ( serviceConnection );
			}
			catch ( IllegalArgumentException e ) {
				Logger.logException ( e );
			}
			notesService = null;
		}
		ActivityUtils.transitionSlideInLeft ( this );
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed();
		finish();
	}

	/**
	 * The create time is set to the current milliseconds before saving. A draft already saved is
	 * overwritten; otherwise it is saved before sending. The result arrives through onNoteSaved.
	 */
	public void onSendNoteClick ( View view ) {
		if ( notesService != null ) {
			notesService.getStore().getDraftNote().setCreateTime ( System.currentTimeMillis() );
			if ( notesService.getStore().isSaved() ) notesService.getStore().overwriteNote();
			else notesService.getStore().saveBeforeSend();
		}
	}

	public void onAddNewCustomer ( View view ) {
		ActivityUtils.transitionSlideInRight ( this );
		Intent intent = new Intent ( context, NoteAddCustomerActivity.class );
		context.startActivity ( intent );
	}

	public void onSearchPointClick ( View view ) {
		if ( notesService != null ) {
			String text = searchText.getText().toString();
			// Names of two or more characters are searched, so "Ko" searches but "K" shows a
			// toast. The results replace only the view; the customers list is kept for refresh.
			if ( text.length() > 1 ) {

					showCustomers ( database.getCustomersByName ( text ) );

				hideKeyboard();

			}
			else Toast.makeText ( this, R.string.note_invalid_searched_name, Toast.LENGTH_SHORT ).show();
		}

	}

	public void onRefreshPointClick ( View view ) {
		showCustomers ( customers );
		searchText.setText ( "" );
	}

	public void onProgressBarClicked ( View view ) {
	}

	AdapterView.OnItemClickListener itemClickListener = new NotePointsItemClickListener ( this );

	private void showCustomers ( List<CustomerInfo> customers ) {
		runOnUiThread ( new PointsLoadRunnable ( this, customers ) );
	}

	/**
	 * Cases: tapping the selected customer clears the selection; tapping another one moves the
	 * selection to it; with nothing selected, the draft's customer is dropped if it has the
	 * clicked coordinates, then the clicked one is selected. The result, possibly null, goes to
	 * both the store and the draft. notesService must be bound, because the last steps use it
	 * unchecked.
	 */
	final void toggleSelection () {
		if ( selectedCustomer != null ) {
			selectedCustomer.setSelected ( false );
			if ( selectedCustomer.equals ( clickedCustomer ) ) {
				selectedCustomer = null;
			}
			else {
				clickedCustomer.setSelected ( true );
				selectedCustomer = clickedCustomer;
			}
		}
		else {
			if ( notesService != null ) {
				if ( notesService.getStore().getDraftNote().getCustomer() != null ) {
					if ( notesService.getStore().getDraftNote().getCustomer().getCoordinates().equals ( clickedCustomer.getCoordinates() ) ) {
						notesService.getStore().getDraftNote().setCustomer ( null );
					}
				}
			}
			clickedCustomer.setSelected ( true );
			selectedCustomer = clickedCustomer;
		}
		notesService.getStore().applyCustomer ( selectedCustomer );
		notesService.getStore().getDraftNote().setCustomer ( selectedCustomer );
		// The adapter redraws so the changed selected flags show.
		pointsAdapter.notifyDataSetChanged();
	}

	public void onCoarseLocationClick ( View view ) {
		if ( notesService == null ) return;
	}

	@Override
	protected void onSaveInstanceState ( Bundle outState ) {
		super.onSaveInstanceState ( outState );
		// Saves the selected customer under "SELECTED_ITEM"; onRestoreInstanceState reads it back.
		outState.putSerializable ( "SELECTED_ITEM", selectedCustomer );
	}

	@Override
	protected void onRestoreInstanceState ( Bundle savedInstanceState ) {
		super.onRestoreInstanceState ( savedInstanceState );
		selectedCustomer = ( CustomerInfo ) savedInstanceState.getSerializable ( "SELECTED_ITEM" );
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult ( requestCode, resultCode, data );
		// Passes speech recognition results on to the search field.
		searchText.handleActivityResult ( requestCode, resultCode, data );
	}

	private void hideKeyboard () {
		( ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( searchText.getWindowToken(), 0 );
		( ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( searchText.getWindowToken(), 0 );

		getWindow().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
	}

	/**
	 * Status, error and location callbacks are ignored on this screen.
	 */
	@Override
	public void setPending ( boolean pending, String status, boolean cancelable ) {
	}

	@Override
	public void showError ( String error ) {

	}

	@Override
	public void onNoteSaved () {
		// Restarts the local notes service, closes the screen and shows the completion toast on
		// the UI thread.
		LocalNotesServiceLauncher.startLocalNotesService();
		finish();
		runOnUiThread ( new SendCompletedToast ( this ) );
	}

	@Override
	public void onLocationChanged ( Location location ) {

	}
}
