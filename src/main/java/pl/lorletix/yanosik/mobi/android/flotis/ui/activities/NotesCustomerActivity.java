/*
 * Lists the notes of one customer, whose id arrives as the customerId extra, and offers a button
 * for a new note. The list is read from a NotesDatabase in onCreate and again on every resume,
 * each time with a new adapter. The notes service is bound so that resuming can clear the draft
 * once the connection exists. The new-note listener, the item listener and the service connection
 * each receive this activity.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes.NoteListAdapter;

public class NotesCustomerActivity extends BasePreferenceActivity {
    private ListView listView;
    private Button newNoteButton;
    /**
     * Read once in onCreate; loadNotes filters the database by it.
     */
    private long customerId;

    private View.OnClickListener clickListener = new NewNoteClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new NotesCustomerItemClickListener(this);

    private NoteListAdapter adapter;
    
    NotesService notesService;
    
    private ServiceConnection serviceConnection = new NotesCustomerServiceConnection(this);
    
    NotesDatabase repository;
    
    /**
     * Replaced on every loadNotes call by the database result.
     */
    List<Note> notes;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_customer);
        setTitle(R.string.note_list_customer);

        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; getExtras returns null when there are none, and this line
        // then throws.
        customerId = bundle.getLong("customerId");

        listView = (ListView) findViewById(R.id.notes_customer_listView);
        newNoteButton = (Button)findViewById(R.id.new_note);
        newNoteButton.setOnClickListener(clickListener);

        repository = new NotesDatabase(this);

        // Notes load before the service is bound, so the list does not wait for the connection.
        loadNotes();

        listView.setOnItemClickListener(itemClickListener);
        
        Intent intent = new Intent(this, NotesService.class);        
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private void loadNotes(){
        // This empty list is replaced on the next line by the database result.
        notes = new ArrayList<Note>();
        NotesDatabase repo = repository;
        notes = repo.getNotesByCustomer(customerId);
        adapter = new NoteListAdapter(this, R.layout.list_note_item_new, notes);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the service connection sets notesService.
        if (notesService != null) {
            notesService.getStore().resetDraft();
        }
        // Reloads so that notes changed on another screen show up on return.
        loadNotes();
    }    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (notesService != null) {
            try {
                // Closing the database and unbinding both sit inside the connected-service branch;
                // an IllegalArgumentException from either step is logged, not thrown.
                repository.close();
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            notesService = null;
        }
        ActivityUtils.transitionSlideInLeft(this);
    }
}
