/*
 * Holder for a titled group of notes, used as one group row in NoteExpandableAdapter. The notes
 * list starts empty, and setNotes stores the given list, null included; the adapter treats a null
 * list as zero children.
 */
package pl.lorletix.yanosik.mobi.android.flotis.ui.views.notes;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.yanosik.mobi.android.flotis.services.notes.Note;

public class NoteGroup {
    private String title;
    private List<Note> notes = new ArrayList<Note>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    public List<Note> getNotes() {
        return notes;
    }
}
