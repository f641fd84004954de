/*
 * Binder that gives bound clients in the same process the NotesService it was built with, through
 * getService.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.os.Binder;

public class NotesBinder extends Binder {

    final NotesService service;

    public NotesBinder(NotesService service) {
        this.service = service;
    }

    public NotesService getService() {
        return service;
    }
}
