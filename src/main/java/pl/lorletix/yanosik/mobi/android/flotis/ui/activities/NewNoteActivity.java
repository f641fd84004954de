/*
 * Lets the user draft a new note made of a title, a text, optional camera photos and a minimap
 * that follows the current location. It binds to NotesService in onCreate, and nearly every action
 * goes through the service's store and its draft note; while the service reference is null those
 * actions are skipped. Field text is copied into the draft on pause, on back and after activity
 * results, and loaded back into the fields on resume. The activity registers as a NotesListener on
 * resume, removes itself on pause and destroy, and moves its callbacks onto the UI thread through
 * small runnables. Next checks the title and location, then opens NotePointsActivity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.SpeechEditText;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapControl;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.common.util.StorageUtils;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceKey;
import pl.lorletix.yanosik.mobi.android.common.util.preferences.PreferenceStore;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesListener;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.RefreshVerificator;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

import us.feras.ecogallery.EcoGallery;

/**
 *
 * klasa implementuje widok dodawania nowej notatki z wykorzystaniem danych o bieżącym położeniu
 *
 */
public class NewNoteActivity extends BasePreferenceActivity implements NotesListener {

	EcoGallery gallery;
	Context context;
	NotesService notesService;
	TextView statusText;
	View progress1;
	View progress2;
	Button coarseLocationButton;
	MinimapControl miniMap;
	/**
	 * Path of the photo being taken. It is set before the camera starts, kept across recreation
	 * through the instance state, and cleared once the decoded bitmap reaches the store or when
	 * the capture is cancelled.
	 */
	String imageFile;

	private SpeechEditText titleText;
	private SpeechEditText noteText;
	/**
	 * Location the minimap was last centered on. It stays null until the first refresh, and
	 * updateMiniMap treats null as an infinite distance.
	 */
	private Location lastLocation;
	/**
	 * Set only when external storage is mounted and a camera exists; otherwise the photo section
	 * is hidden and this stays null.
	 */
	private String photoDirectory;

	us.feras.ecogallery.j galleryListener = new NewNoteGalleryClickListener(this);

	private ServiceConnection serviceConnection = new NewNoteServiceConnection(this);

	@Override
	protected void onCreate ( Bundle savedInstanceState ) {
		// The activity is also kept as a plain Context, which saveNoteAndOpenPoints uses to start
		// the points screen.
		context = this;
		super.onCreate ( savedInstanceState );
		setContentView ( R.layout.activity_new_note );
		setTitle ( R.string.menu_new_note );
		titleText = ( SpeechEditText ) findViewById ( R.id.newNoteTitle_Text );
		noteText = ( SpeechEditText ) findViewById ( R.id.newNote_Text );
		progress1 = findViewById ( R.id.note_progress1 );
		progress2 = findViewById ( R.id.note_progress2 );
		coarseLocationButton = ( Button ) findViewById ( R.id.note_coarseLocationButton );
		statusText = ( TextView ) findViewById ( R.id.note_statusText );
		miniMap = new MinimapController ( this );
		// The minimap starts at zoom 10 centered on 0,0 until the first location update recenters
		// it through updateMiniMap.
		miniMap.setZoomAndCenter ( ZoomLevel2.ZOOM_10, new Coordinates ( 0, 0 ) );
		miniMap.addLayer ( new PinLayer() );
		miniMap.setZoomButtonsEnabled ( true );

		// The photo views are hidden when there is nowhere to store pictures or no camera to take
		// them.
		if ( !StorageUtils.isExternalStorageMounted() || !hasCamera() ) {
			findViewById ( R.id.imagesview ).setVisibility ( View.GONE );
		}
		else {
			photoDirectory = StorageUtils.getAppStoragePath() + "camera/";
			File dir = new File ( photoDirectory );
			// mkdir creates only the last directory level, so the app storage path must already
			// exist.
			if ( !dir.exists() ) dir.mkdir();
			StorageUtils.createNoMediaFile ( photoDirectory );

		}
		hideKeyboard();

		// With BIND_AUTO_CREATE the service is created if needed. notesService stays null until
		// the connection delivers it, which is why every use checks for null.
		bindService ( new Intent ( this, NotesService.class ), serviceConnection, Context.BIND_AUTO_CREATE );
	}


	/**
	 * Field text is copied into the note first so isUnsavedChange and isSavedChange judge the current
	 * input. While the service is unbound, back does nothing.
	 */
	@Override
	public void onBackPressed () {
		saveNoteFields();

		if ( notesService != null ) {
			if ( notesService.getStore().isUnsavedChange() ) {
				showSaveDialog();
			}
			else if ( notesService.getStore().isSavedChange() ) {
				showSaveChangesDialog();
			}
			else {
				closeActivity();
				ActivityUtils.transitionSlideInLeft ( this );
			}
		}
	}

	/**
	 * Asks whether to keep the changes made to an already saved note. Each of the three buttons
	 * gets its own listener, built with this activity and the dialog.
	 */
	private void showSaveChangesDialog () {
		NoteMessageDialog dialog = new NoteMessageDialog ( this );
		dialog.setMessage ( getString ( R.string.note_save_changes ) );
		dialog.setPositiveButton ( getString ( R.string.yes ), new NewNoteDiscardListener ( this, dialog ) );
		dialog.setNegativeButton ( getString ( R.string.no ), new NewNoteSaveClickListener ( this, dialog ) );
		dialog.setNeutralButton ( getString ( R.string.cancel ), new NewNoteCancelClickListener ( this, dialog ) );
		dialog.show();
	}

	/**
	 * The yes button is added only while the store reports that the draft was never saved, so for
	 * a saved draft only no and cancel appear.
	 */
	private void showSaveDialog () {
		if ( notesService != null ) {
			NoteMessageDialog dialog = new NoteMessageDialog ( this );
			dialog.setMessage ( getString ( R.string.note_save ) );
			if ( !notesService.getStore().isSaved() ) {
				dialog.setPositiveButton ( getString ( R.string.yes ), new NewNoteClearClickListener ( this, dialog ) );
			}
			dialog.setNegativeButton ( getString ( R.string.no ), new NewNoteQuickSaveListener ( this, dialog ) );
			dialog.setNeutralButton ( getString ( R.string.cancel ), new NewNoteConfirmListener ( this, dialog ) );
			dialog.show();
		}
	}

	/**
	 * Reached from onNextClick when the draft has no valid coordinates; the checkbox lets the user
	 * turn off this warning.
	 */
	private void showGpsAcceptDialog () {
		NoteMessageDialog dialog = new NoteMessageDialog ( this );
		dialog.setMessage ( getString ( R.string.note_new_note_gps_accept ) );
		dialog.setPositiveButton ( getString ( R.string.yes ), new NewNoteFinishListener ( this, dialog ) );
		dialog.setNegativeButton ( getString ( R.string.no ), new NewNoteCancelDialogListener ( this, dialog ) );
		dialog.setCheckBoxListener ( getString ( R.string.note_do_not_warn ), new NewNoteGpsCheckedListener ( this ) );
		dialog.show();
	}

	@Override
	protected void onPause () {
		super.onPause();

		// Copying the fields here keeps edits that are made before the activity leaves the
		// foreground. Removing the listener stops callbacks until onResume adds it again.
		saveNoteFields();

		if ( notesService != null ) {
			notesService.removeStoreListener ( this );
		}
	}

	@Override
	protected void onStart () {
		super.onStart();
	}

	final void closeActivity () {
		finish();
	}

	/**
	 * Refreshes the draft's location in the store before the points screen reads the draft;
	 * nothing happens while unbound.
	 */
	final void saveNoteAndOpenPoints () {
		if ( notesService != null ) {
			notesService.getStore().updateDraftLocation();
			Intent intent = new Intent ( context, NotePointsActivity.class );
			context.startActivity ( intent );
			ActivityUtils.transitionSlideInRight ( this );
		}
	}

	/**
	 * loc must be non-null, since both coordinates are read from it directly.
	 */
	Coordinates toCoordinates ( Location loc ) {
		return new Coordinates ( loc.getLatitude(), loc.getLongitude() );
	}

	/**
	 * Called from onResume. It overwrites the fields with the draft's values, so any text not yet
	 * copied into the draft by saveNoteFields is lost. updateUi runs even when there is no draft.
	 */
	final void loadNoteIntoViews () {
		if ( notesService != null ) {
			Note note = notesService.getStore().getDraftNote();
			if ( note != null ) {
				noteText.setText ( note.getNoteText() );
				titleText.setText ( note.getTitle() );
			}
			updateUi();
		}
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		// unbindService throws IllegalArgumentException when the connection is not registered;
		// that is logged and cleanup continues. Nulling notesService makes later callbacks skip
		// their service work.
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
		if ( miniMap != null ) {
			miniMap.release2();
		}
	}

	@Override
	protected void onResume () {
		// The fields are loaded before the listener is added, so callbacks act on views that
		// already show the draft.
		super.onResume();
		loadNoteIntoViews();
		if( notesService != null ) {
			notesService.addStoreListener(this);
		}
	}

	public void onMakePhotoClick ( View view ) {
		// The file name is the time in whole seconds, e.g. 12345678 ms gives "12345.jpg"; two
		// photos taken in the same second get the same name.
		imageFile = photoDirectory + System.currentTimeMillis() / 1000 + ".jpg";
		Intent i = new Intent ( android.provider.MediaStore.ACTION_IMAGE_CAPTURE );
		i.putExtra ( MediaStore.EXTRA_OUTPUT, Uri.fromFile ( new File ( imageFile ) ) );
		// The camera writes to imageFile; onActivityResult matches this same request code.
		startActivityForResult ( i, 4421112 );
		ActivityUtils.transitionSlideInLeft ( this );
	}

	public void onCoarseLocationClick ( View view ) {
		if ( notesService != null ) {
			notesService.getStore().saveDraft();
		}
	}

	public void onProgressBarClicked ( View view ) {
		if ( notesService != null ) {
			notesService.getStore().resetSending();
		}
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {
		Logger.logInfo ( "NewNoteActivity - image onActivityresult" );
		// On success the file written by the camera is decoded. On any other result the path is
		// dropped, so a later restore does not decode it.
		if ( requestCode == 4421112 ) {
			if ( resultCode == Activity.RESULT_OK ) {

				decodeImageFile ( imageFile );

			}
			else imageFile = null;
		}
		// Every result, camera results included, is passed to both speech fields.
		titleText.handleActivityResult ( requestCode, resultCode, data );
		noteText.handleActivityResult ( requestCode, resultCode, data );

		// onActivityResult runs before onResume, which reloads the fields from the draft, so
		// speech-filled text must be copied into the draft here or it would be overwritten.
		if ( notesService != null ) {
			notesService.getStore().getDraftNote().setTitle ( titleText.getText().toString() );
			notesService.getStore().getDraftNote().setNoteText ( noteText.getText().toString() );
		}
	}

	void decodeImageFile ( String iFile ) {
		// A null or empty path means there is nothing pending, for example after a cancel or after
		// an earlier decode already cleared it.
		if ( iFile != null && !iFile.equals ( "" ) ) {
			try {
				Logger.logInfo ( "NewNoteActivity - decodeImageFile " + iFile );
				BitmapFactory.Options o = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels,
				// which gives the sample size below.
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile ( iFile, o );
				Logger.logInfo ( "NewNoteActivity - image resolution: " + o.outWidth + " x " + o.outHeight );
				// Largest sample size that still leaves the longer side above 480 px; 8 when even 8 is not enough.
				int width_tmp = o.outWidth, height_tmp = o.outHeight;
				int scale = 1;
				int max = width_tmp > height_tmp?width_tmp:height_tmp;
				while ( true ) {
					if ( scale > 8 ) {
						scale = 9;
						break;
					}
					if ( max / scale <= 480 ) {
						break;
					}
					scale++;
				}

				// Example: a 2048 px longer side stops the loop at 5 (409 px), so the sample size
				// becomes 4 (512 px). A side of 480 px or less keeps 1, and one of 3848 px or more
				// is decoded with sample size 8.
				if ( scale != 1 ) scale--;
				Logger.logInfo ( "NewNoteActivity - sample size: " + scale );
				Bitmap bitmap = null;
				// Decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inJustDecodeBounds = false;
				o2.inSampleSize = scale;
				o2.inPurgeable = true;
				// If decoding fails, decodeFile returns null, the log call that follows throws,
				// and the catch below skips adding the photo.
				bitmap = BitmapFactory.decodeFile ( iFile, o2 );
				Logger.logInfo ( "NewNoteActivity -image resolution decode: " + bitmap.getWidth() + " x " + bitmap.getHeight() );

				// The path is cleared only after the bitmap reaches the store. While unbound the
				// image is decoded but not kept, and imageFile stays set.
				if ( notesService != null ) {
					notesService.getStore().addNewBitmap ( bitmap );
					updateUi();
					imageFile = null;
				}
			}
			catch ( Exception ex ) {
				Logger.logException ( ex );
			}
		}
	}

	/**
	 * The title needs at least two characters, so "A" is rejected with a toast. After that, a best
	 * location is required. The GPS dialog appears only when the alert preference is on, the store
	 * is not waiting for a fix and the draft lacks valid coordinates; otherwise the flow goes
	 * straight to the points screen.
	 */
	public void onNextClick ( View view ) {
		hideKeyboard();
		if ( titleText.getText().toString().length() < 2 ) {
			Toast.makeText ( this, R.string.new_note_invalid_title, Toast.LENGTH_SHORT ).show();
		}
		else if ( notesService != null ) {
			if ( notesService.getStore().getBestLocation() != null ) {
				if ( PreferenceStore.getBoolean ( PreferenceKey.NOTE_GPS_SAVE_ALERT ) && !notesService.getStore().isWaitingForLocation() && !notesService.getStore().getDraftNote().hasValidCoordinates() ) {
					showGpsAcceptDialog();
				}
				else {
					saveNoteAndOpenPoints();
				}
			}
			else if ( notesService.getStore().getBestLocation() == null ) {
				// No location is known at all, so the note cannot proceed.
				Toast.makeText ( this, R.string.no_gps_signal, Toast.LENGTH_SHORT ).show();
			}
		}
	}

	/**
	 * Posting to the UI thread lets this be called from service callbacks that may run on other
	 * threads.
	 */
	final void updateUi () {
		try {
			runOnUiThread ( new NewNoteGalleryUpdater ( this ) );
		}
		catch ( Exception e ) {
			Logger.logException ( e );
		}
	}


	/**
	 * Assumes the store has a draft note whenever the service is bound.
	 */
	private void saveNoteFields () {
		if ( notesService != null ) {
			Note note = notesService.getStore().getDraftNote();
			note.setNoteText ( noteText.getText().toString() );
			note.setTitle ( titleText.getText().toString() );
		}
	}

	private boolean hasCamera () {
		return getPackageManager().hasSystemFeature ( PackageManager.FEATURE_CAMERA );
	}

	/**
	 * Hides the keyboard for both fields and sets the window so it does not open by itself when
	 * the screen appears.
	 */
	private void hideKeyboard () {
		( ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( titleText.getWindowToken(), 0 );
		( ( InputMethodManager ) getSystemService ( Context.INPUT_METHOD_SERVICE ) ).hideSoftInputFromWindow ( noteText.getWindowToken(), 0 );

		getWindow().setSoftInputMode ( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );
	}

	@Override
	protected void onSaveInstanceState ( Bundle outState ) {
		super.onSaveInstanceState ( outState );
		// Keeping the pending path lets a recreated activity still find the camera's file.
		outState.putString ( "IMAGE_FILE", imageFile );
	}

	@Override
	protected void onRestoreInstanceState ( Bundle savedInstanceState ) {
		super.onRestoreInstanceState ( savedInstanceState );
		Logger.logInfo ( "NewNoteActivity - image onRestoreInstance" );
		// The restored path is decoded at once; decodeImageFile ignores null.
		imageFile = savedInstanceState.getString ( "IMAGE_FILE" );
		decodeImageFile ( imageFile );
	}

	@Override
	public void setPending ( boolean pending, String status, boolean cancelable ) {
		Logger.logInfo ( "NotePointsActivity - statusChanged " + status );
		// Store callbacks are moved onto the UI thread before they touch views.
		runOnUiThread ( new NewNoteTextUpdater ( this, pending, status, cancelable ) );

	}

	@Override
	public void showError ( String error ) {
		runOnUiThread ( new NewNoteToastRunnable ( this, error ) );
	}

	@Override
	public void onNoteSaved () {
		runOnUiThread ( new NewNoteSaveToastRunnable ( this ) );
	}

	@Override
	public void onLocationChanged ( Location location ) {
		updateMiniMap ( location );
	}


	/**
	 * distance is Float.MAX_VALUE when there is no previous fix; RefreshVerificator decides from
	 * the zoom levels and that distance whether to recenter. location must be non-null, because
	 * its coordinates are read unconditionally.
	 */
	private void updateMiniMap ( Location location ) {

		float distance = lastLocation != null && location!= null ? lastLocation.distanceTo(location) : Float.MAX_VALUE;
		Coordinates coordinates = new Coordinates(location.getLatitude(),location.getLongitude());

		if (RefreshVerificator.shouldRefresh(miniMap.getZoomLevels(), distance)) {
			Logger.logInfo("MiniMap coordiantes " + coordinates.toString() );
			// The Location is copied, so the baseline for later distance checks does not change if
			// the caller reuses its object.
			lastLocation = new Location(location);
			miniMap.setCoordinates(coordinates);
		}
	}

	/**
	 * Selects bitmap slot 0 before taking the photo; nothing happens while unbound.
	 */
	public void onPictureBtnClick ( View view ) {
		if ( notesService != null ) {
			notesService.getStore().getNoteBitmaps().setSelectedIndex ( 0 );
			onMakePhotoClick ( view );
		}
	}

	public void onZoomInClick ( View view ) {
		miniMap.zoomIn();
	}

	public void onZoomOutClick ( View view ) {
		miniMap.zoomOut();
	}
}
