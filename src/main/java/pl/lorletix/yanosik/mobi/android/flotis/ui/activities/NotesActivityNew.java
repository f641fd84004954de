/*
 * Lists saved notes in two expandable groups, unsent first and sent second, read from a
 * NotesDatabase opened in onCreate. The screen binds to the notes service to reset the draft on
 * resume and before a new note. It also listens for the note-sent local broadcast through
 * NotesReceiver. Each group's expanded state is kept in default shared preferences under a key per
 * group index, and setupGroupListeners restores it every time the groups are rebuilt. onDestroy
 * unbinds, unregisters the receiver and closes the database.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.ui.activities.ActivityUtils;
import pl.lorletix.yanosik.mobi.android.common.ui.activities.settings.BasePreferenceActivity;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.LocalNotesServiceLauncher;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NoteSender;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesDatabase;
import pl.lorletix.yanosik.mobi.android.flotis.services.notes.NotesService;
import pl.lorletix.yanosik.mobi.android.flotis.services.sync.SyncService;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes.NoteExpandableAdapter;
import pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes.NoteGroup;

public class NotesActivityNew extends BasePreferenceActivity {

	
    /**
     * Replaced by a new adapter on every loadGroups call.
     */
    NoteExpandableAdapter adapter;

    private ExpandableListView listView;
    
    
    /**
     * Registered in onCreate for NoteSender.noteSentAction and unregistered in onDestroy.
     */
    private BroadcastReceiver notesReceiver = new NotesReceiver(this);
    private ServiceConnection serviceConnection = new NotesServiceConnection(this);
    NotesService notesService;
    
    /**
     * Opened in onCreate and closed in onDestroy; the note count and both group fills read through
     * it.
     */
    NotesDatabase repository;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_new);
        setTitle(R.string.menu_notes);

        listView = (ExpandableListView)this.findViewById(R.id.notes_listView);
        
        repository = new NotesDatabase(this);
        // Czy w ogóle są jakieś notatki
        if(repository.countNotes() == 0){
        	// Nie pokazuj separatora z przyciskami
        	findViewById(R.id.notes_separator).setVisibility(View.GONE);
        	// Pokaż widok informujący o tym że nie ma żadnych notatek
        	findViewById(R.id.notes_noNotesView).setVisibility(View.VISIBLE);
        }        
        // Groups are built from the database before the service is bound, so the list does not
        // wait for the connection.
        loadGroups();
        Intent intent = new Intent(this, NotesService.class);        
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // Goes through LocalBroadcastManager, so only broadcasts sent inside this app reach the
        // receiver.
        subscribeBroadcast(notesReceiver, NoteSender.noteSentAction);
    }

    protected void subscribeBroadcast(BroadcastReceiver receiver, String action){
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter ifilter = new IntentFilter(action);
        lbm.registerReceiver(receiver, ifilter);        
	}
    
    /**
     * Builds fresh groups from the database on each call. Index 0 holds unsent notes and index 1
     * sent notes, matching the indexes used for the preference keys.
     */
    final void loadGroups(){
        List<NoteGroup> groups = new ArrayList<NoteGroup>();

        NoteGroup unsentGroup = new NoteGroup();
        unsentGroup.setTitle(getString(R.string.note_not_sended));
        fillNotSentNotes(unsentGroup);

        NoteGroup sentGroup = new NoteGroup();
        sentGroup.setTitle(getString(R.string.note_sended));
        fillSentNotes(sentGroup);

        groups.add(unsentGroup);
        groups.add(sentGroup);

        adapter = new NoteExpandableAdapter(this, groups);
        listView.setAdapter(adapter);
        
        // The child listener and the group listeners are attached again on every rebuild.
        listView.setOnChildClickListener(childClickListener);

        setupGroupListeners();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (notesService != null) {
            try {
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            notesService = null;
        }        
        // Unregistration runs whether or not the service connected, because the receiver is
        // registered unconditionally in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notesReceiver);
        // Closed last, after the unbind and the unregister.
        repository.close();
        ActivityUtils.transitionSlideInLeft(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This notifies the current adapter; loadGroups below then replaces it with one built from
        // the database.
        adapter.notifyDataSetChanged();
        if (notesService != null) {
            // Resuming clears any draft left by another screen; before the first connection this
            // step is skipped.
            notesService.getStore().resetDraft();
        }       
        // Once notes exist, the separator returns and the empty-list view shown in onCreate is
        // hidden.
        if(repository.countNotes() > 0){
        	findViewById(R.id.notes_separator).setVisibility(View.VISIBLE);
        	findViewById(R.id.notes_noNotesView).setVisibility(View.GONE);
        }        
        loadGroups();
    }

    public void onAddNewNoteClick(View v) {
        if (notesService != null) {
            Logger.logInfo("NotesActivity clearnotes");
            notesService.getStore().resetDraft();
        }
        // The editor opens even when the service is not connected yet; only the draft reset is
        // skipped.
        Intent intent = new Intent(v.getContext(), NewNoteActivity.class);
        v.getContext().startActivity(intent);
        ActivityUtils.transitionSlideInRight(this);
    }

    public void onSyncNotesClick(View v) {
        // Sync runs as a started service, separate from this screen's binding.
        startService(new Intent(this, SyncService.class));
    }

    public void onSendNotesClick(View v) {
        LocalNotesServiceLauncher.startLocalNotesService();
    }

    private void setupGroupListeners(){                    

        // With no stored value isGroupExpanded returns true, so both groups start expanded.
        if (isGroupExpanded(0)) {
            listView.expandGroup(0);
        } else {
            listView.collapseGroup(0);
        }
        if (isGroupExpanded(1)) {
            listView.expandGroup(1);
        } else {
            listView.collapseGroup(1);
        }
       
        listView.setOnGroupCollapseListener(new NotesGroupCollapseListener(this));
        listView.setOnGroupExpandListener(new NotesGroupExpandListener(this));
    }

    public void setGroupExpanded(int idx, boolean val){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor ed = prefs.edit();
        // The key is notes_group_visibility_ plus the index, for example notes_group_visibility_1
        // for the sent group; commit writes synchronously.
        ed.putBoolean("notes_group_visibility_" + idx, val);
        ed.commit();
    }

    public boolean isGroupExpanded(int idx){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean result = prefs.getBoolean("notes_group_visibility_" + idx, true);
        return result;
    }

    /**
     * Initialised along with the other fields before onCreate runs, so loadGroups can attach it.
     */
    ExpandableListView.OnChildClickListener childClickListener = new NotesChildClickListener(this);
    
    /**
     * Puts the database's sent notes into the given group; the raw List goes to setNotes
     * unchecked.
     */
    public void fillSentNotes(NoteGroup item){

        NotesDatabase repo = repository;
        List sentNotes = repo.getSentNotes();
        Logger.logInfo("Sended count " + sentNotes.size());
        item.setNotes(sentNotes);

    }

    /**
     * Same as fillSentNotes, but for notes the database reports as unsent.
     */
    public void fillNotSentNotes(NoteGroup item){
        NotesDatabase repo = repository;
        List unsentNotes = repo.getUnsentNotes();
        Logger.logInfo("NotSended count " + unsentNotes.size());
        item.setNotes(unsentNotes);
    }

}
