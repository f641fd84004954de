/*
 * Fills the note preview once the notes service is bound. It stores the service on the activity,
 * reads the draft note, and shows or hides the text, title, buttons, gallery and title-bar status
 * according to the note's content and sending state. It then creates a minimap centred on the
 * note's coordinates with a pin layer. Finally it loads the gallery images, whether or not a draft
 * exists.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import pl.lorletix.yanosik.mobi.android.common.services.map.view.ZoomLevel2;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.MinimapController;
import pl.lorletix.yanosik.mobi.android.common.ui.views.minimap.layers.PinLayer;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesBinder;

class NotePreviewServiceConnection implements ServiceConnection {

	final NotePreviewActivity activity;
	
	NotePreviewServiceConnection(NotePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.notesService = ((NotesBinder)service).getService();
        Note note = activity.notesService.getStore().getDraftNote();

        if(note != null){
            // A trailing newline is appended to both the text and the title.
            activity.noteText.setText(note.getNoteText() + "\n");
            activity.titleText.setText(note.getTitle() + "\n");

            // An empty text hides both its label view and the text view itself.
            if(note.getNoteText().length() == 0){
                activity.findViewById(R.id.noteText).setVisibility(View.GONE);
                activity.noteText.setVisibility(View.GONE);
            }

            // An empty title also hides the send button, so a note without a title cannot be sent
            // from the preview.
            if(note.getTitle().length() == 0){
                activity.findViewById(R.id.noteTitle).setVisibility(View.GONE);
                activity.titleText.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
            }

            // For a sending note, edit and send are hidden and only send-similar is offered;
            // otherwise the delete button is shown and the title says not sent.
            if(note.isSending()){
                activity.editButton.setVisibility(View.GONE);
                activity.sendButton.setVisibility(View.GONE);
                activity.sendSimilarButton.setVisibility(View.VISIBLE);
                activity.setTitle(R.string.note_status_sended);
            }
            else {
            	activity.setTitle(R.string.note_status_not_sended);
                activity.deleteButton.setVisibility(View.VISIBLE);
            }

            // With no images on the note, the whole gallery view is hidden.
            if(note.getImages().size() == 0){
                activity.findViewById(R.id.imagesview).setVisibility(View.GONE);
            }

            // activity.activity is the preview activity itself; the note's latitude and longitude
            // are copied into a new Coordinates and centred at zoom level 10.
            activity.minimap = new MinimapController(activity.activity);            
            Coordinates coord = new Coordinates(note.getGpsCoordinates().getLatitude(), note.getGpsCoordinates().getLongitude());
            activity.minimap.setZoomAndCenter(ZoomLevel2.ZOOM_10, coord); 
            activity.minimap.addLayer(new PinLayer());
        }
                
        // Runs outside the null check, so the gallery adapter is set even without a draft; its
        // slots stay empty unless the store holds bitmaps.
        activity.loadImages();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}
}
