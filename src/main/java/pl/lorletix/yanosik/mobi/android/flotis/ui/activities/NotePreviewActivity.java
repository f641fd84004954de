/*
 * Shows a read-only preview of the store's draft note and offers edit, send, send-similar, delete
 * and map actions. onCreate binds to the notes service, and NotePreviewServiceConnection then
 * fills the views, builds the minimap and calls loadImages. Every action that touches the store
 * waits for notesService to be non-null, which happens only once that connection completes. The
 * screen is meant to be started through open(), which sets the static context the gallery adapter
 * uses. onDestroy unbinds, plays the slide transition and releases the minimap.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapControl;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.NoteMessageDialog;

import us.feras.ecogallery.EcoGallery;

public class NotePreviewActivity extends BasePreferenceActivity {

    /**
     * Looked up in onCreate; the service connection later fills or hides them, so they must exist
     * before binding.
     */
    TextView titleText;
    TextView noteText;
    Button sendButton;
    Button deleteButton;
    Button sendSimilarButton;
    Button editButton;

    /**
     * Created by the service connection only when a draft note exists, so it may be null; the zoom
     * handlers and onDestroy check for that.
     */
    MinimapControl minimap;

    /**
     * Holds this same activity; the service connection passes it to the minimap controller.
     */
    Activity activity;
    
    /**
     * Set by the service connection and cleared in onDestroy; null means not yet connected or
     * already destroyed.
     */
    NotesService notesService;
    
    /**
     * Set only by open(). The image gallery builds its views with it.
     */
    private static Context context;
    
    /**
     * Built per instance with this activity, so its callback writes straight into these fields.
     */
    private ServiceConnection serviceConnection = new NotePreviewServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_preview);
        
        activity = this;        
 
        titleText = (TextView)findViewById(R.id.notePreviewTitle_Text);
        noteText = (TextView)findViewById(R.id.notePreview_Text);
        sendButton = (Button)findViewById(R.id.notePreview_sendButton);
        sendSimilarButton = (Button)findViewById(R.id.notePreview_sendSimilarButton);
        editButton = (Button)findViewById(R.id.notePreview_editButton);
        deleteButton = (Button)findViewById(R.id.notePreview_deleteButton);
        
        Intent intent = new Intent(this, NotesService.class);        
        // Binding is asynchronous; the views stay unfilled until onServiceConnected runs.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is skipped if the service never connected, and an IllegalArgumentException
        // from unbindService is logged rather than thrown.
        if (notesService != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            notesService = null;
        }
        ActivityUtils.transitionSlideInLeft(this);
        if (minimap != null) {
        	minimap.release2();	
        }
    }

    /**
     * Start this screen through open() so the static context is set before the image gallery uses
     * it.
     */
    public static void open(Activity context){
    	NotePreviewActivity.context = context;
        context.startActivity(new Intent(context, NotePreviewActivity.class));
        // The transition is applied to the calling activity right after startActivity.
        ActivityUtils.transitionSlideInRight(context);
    }

    /**
     * Any exception from finding the gallery or building its adapter is logged, not thrown, so the
     * rest of the preview still works.
     */
    final void loadImages() {
        try {
            ((EcoGallery)findViewById(R.id.imagesview)).setAdapter(new ImageGalleryAdapter(this, context));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Does nothing until the service has connected. markSaved runs before the editor
     * opens, so the editor gets the prepared note.
     */
    public void onEditClick(View v) {
        if (notesService != null) {
            notesService.getStore().markSaved();
            Intent intent = new Intent(this, NewNoteActivity.class);
            startActivity(intent);
            ActivityUtils.transitionSlideInRight(this);
            finish();
        }
    }

    /**
     * Like onEditClick, it marks the draft saved first, then opens the customer-points screen and
     * closes the preview.
     */
    public void onSendClick(View v) {
        if (notesService != null) {
            notesService.getStore().markSaved();
            Intent intent = new Intent(this, NotePointsActivity.class);
            startActivity(intent);
            ActivityUtils.transitionSlideInRight(this);
            finish();
        }
    }

    public void onDeleteClick(View v) {
        // Nothing is removed here; the store changes only after the user confirms in the dialog.
        showDeleteDialog();
    }
    
    private void showDeleteDialog(){
    	NoteMessageDialog dialog = new NoteMessageDialog(this);
    	dialog.setMessage(getString(R.string.note_previev_delete_confirm));
    	// Yes runs DeleteConfirmClickListener and cancel only dismisses the dialog; both listeners
    	// hold this activity.
    	dialog.setPositiveButton(getString(R.string.yes), new DeleteConfirmClickListener(this));
    	dialog.setNeutralButton(getString(R.string.cancel), new DialogCancelClickListener(this, dialog));
    	dialog.show();
    	
    }

    public void onSendSimilarClick(View v) {
        // startSimilarNote prepares the draft before the editor opens. Here finish and the
        // transition run before startActivity, unlike the other actions.
        if (notesService != null) {
            notesService.getStore().startSimilarNote();
            finish();
            ActivityUtils.transitionSlideInRight(this);
            Intent intent = new Intent(this, NewNoteActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the map with the note's position as its launch target, as a geo launch does.
     */
    public void onShowOnMapClick(View view) {
        // Requires a connected service and an existing draft; the coordinates travel as LATITUDE
        // and LONGITUDE extras to the map class taken from AppRegistry.
        if (notesService != null && notesService.getStore().getDraftNote() != null) {
            Coordinates position = notesService.getStore().getDraftNote().getGpsCoordinates();
            Intent intent = new Intent(this, AppRegistry.getMapActivityClass());
            intent.putExtra("LATITUDE", position.getLatitude());
            intent.putExtra("LONGITUDE", position.getLongitude());
            startActivity(intent);
            ActivityUtils.transitionSlideInRight(this);
        }
    }
    
    public void onZoomInClick(View view) {
    	// Zooming does nothing until the service connection has created the minimap.
    	if (minimap != null) {
    		minimap.zoomIn();
    	}
    }
    
    public void onZoomOutClick(View view) {
    	if (minimap != null) {
    		minimap.zoomOut();
    	}
    }
}
