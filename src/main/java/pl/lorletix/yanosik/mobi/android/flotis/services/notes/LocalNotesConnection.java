/*
 * Hands the bound NotesService to LocalNotesService, registers that service as a sender listener
 * and starts sending the first unsent note.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class LocalNotesConnection implements ServiceConnection {


    final LocalNotesService localNotesService;

    LocalNotesConnection(LocalNotesService localNotesService) {
        this.localNotesService = localNotesService;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {

        NotesBinder binder = (NotesBinder) service;
        localNotesService.notesService = binder.getService();
        // The listener is added before sendNextNote so the completion and error callbacks of this
        // send reach LocalNotesService.
        localNotesService.notesService.addSenderListener(localNotesService);
        localNotesService.sendNextNote();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
