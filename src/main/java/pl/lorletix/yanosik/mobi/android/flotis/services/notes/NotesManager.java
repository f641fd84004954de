/*
 * Holds the note being edited, its photo slots and the latest GPS and coarse locations, writes
 * notes to NotesDatabase and notifies NotesListener objects. saveOrWait either saves at once or,
 * when no GPS fix is known, sets waitingForLocation and shows a searching message;
 * onGpsLocationChanged or onLocationStateChanged then finish the save. persistDraft updates the
 * CRC and location, adds or replaces the record depending on saved, and then resetDraft starts an
 * empty note. NoteSender reads the sending note stored here and calls saveAfterSend or
 * clearSendingNote when the send ends.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.services.location.LocationStatus;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Coordinates;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.CustomerInfo;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

public class NotesManager {

    /**
     * Replaced by resetDraft after each save, and by loadDraft when a stored note is edited.
     */
    private Note draftNote;
    private NoteBitmaps bitmaps;
    private Context context;
    private Location gpsLocation;
    private Location coarseLocation;
    /**
     * Decides between replaceNote and addNote in persistDraft, and whether saveOrWait has to wait
     * for a location.
     */
    private boolean saved;
    private ArrayList<NotesListener> listeners;
    private boolean waitingForLocation;
    private Note sendingNote;
    /**
     * Set by startSimilarNote so loadDraft keeps the current GPS location instead of taking it
     * from the loaded note. resetDraft clears it.
     */
    private boolean similarRequested;
    /**
     * Counts bitmaps added minus bitmaps removed, kept apart from the size of the note's image
     * list.
     */
    private int imageCount;

    public NotesManager(Context context) {

        this.context = context;
        draftNote = new Note();
        listeners = new ArrayList<NotesListener>();
        this.bitmaps = new NoteBitmaps();
    }

    /**
     * Dodaje klienta nasłuchu
     *
     * @param listener Klient nasłuchu
     */
    public void addListener(NotesListener listener) {
        listeners.add(listener);
    }

    /**
     * Usuwa klienta nasłuchu
     *
     * @param listener Klient nasłuchu
     */
    public void removeListener(NotesListener listener) {

        // Removes only the first matching listener, and stops iterating right after the removal.
        for (NotesListener notesListener : listeners) {

            if (notesListener.equals(listener)) {
                listeners.remove(notesListener);
                break;
            }
        }
    }


    /**
     * Zwraca bitmapy notatki
     *
     * @return obiekt właściwych bitmap
     */
    public NoteBitmaps getNoteBitmaps() {
        return bitmaps;
    }

    /**
     * Oznacza notatkę jako zapisaną
     */
    public void markSaved() {
        saved = true;
    }

    public boolean isSaved() {

        return saved;
    }

    /**
     * Sprawdza czy serwis czeka na odebranie lokalizacji z GPS
     */
    public boolean isWaitingForLocation() {
        return waitingForLocation;
    }

    /**
     * Pobieranie najlepszej dostępnej lokalizacji
     */

    public Location getBestLocation() {

        // Order of preference: the draft's own coordinates, but only when neither value is zero;
        // then the last GPS fix; then the coarse location. It can return null. Example:
        // coordinates (52.1, 0) are rejected because the longitude is zero, so gpsLocation is used
        // instead.
        if (draftNote.hasValidCoordinates()) {

            return Coordinates.getLocation(draftNote.getGpsCoordinates());
        } else if (gpsLocation != null) {

            return gpsLocation;
        } else {
            return coarseLocation;
        }
    }

    /**
     * Ustawia miejsce notatki na najlepszą dostępną lokalizację
     */
    public void updateDraftLocation() {

        // Needs some location to be known. If getBestLocation returns null, updateLocation throws.
        draftNote.updateLocation(getBestLocation());
        draftNote.setLocationAccuracy((int) getBestLocation().getAccuracy());
    }

    /**
     * ustawia notatkę do wysłania
     */
    public void setSendingNote(Note note) {
        this.sendingNote = note;
    }

    /**
     * zwraca notatkę do wysłania
     */
    public Note getSendingNote() {
        return sendingNote;
    }

    /**
     * kasuje notatkę do wysłania
     */
    public void clearSendingNote() {
        sendingNote = null;
    }

    /**
     * Zwraca załadowaną do usługi notatkę.
     */
    public Note getDraftNote() {
        return draftNote;
    }

    /**
     * Sprawdza czy obiekt zawiera niezapisane zmiany.
     */
    public boolean isUnsavedChange() {
        // The CRC test is true only when the current title, text and images hash differently from
        // the stored CRC and from the empty-note CRC.
        return !isSaved() && draftNote.hasCrcChanged();
    }

    /**
     * Sprawdza czy zapisana notatka się zmieniła.
     */
    public boolean isSavedChange() {

        // Uses the same CRC test as isUnsavedChange, but for a note that is already saved.
        return isSaved() && draftNote.hasCrcChanged() ? true : false;
    }

    /**
     * Wstawia bitmapę w podane gniazdo.
     */
    public void addBitmapAt(Bitmap image, int position) {

        // Used while loading stored images. It fills a slot without appending the JPEG bytes to
        // the note again.
        imageCount++;

        bitmaps.setBitmapAt(image, position);
        Logger.logInfo("AddBitmap LoadBitmap pcs " + " count " + imageCount);
    }


    public void addNewBitmap(Bitmap image) {

        // The bitmap is compressed to JPEG into the note and also placed in the selected slot, so
        // setSelectedIndex must be called first.
        imageCount++;
        draftNote.addBitmap(image);
        bitmaps.addBitmap(image);
        bitmaps.addBitmap(image);
        Logger.logInfo("AddBitmap new bitmap pcs " + " count " + imageCount);
    }

    /**
     * Usuwanie zaznaczonej bitmapy
     */
    public void removeBitmap(int position) {

        Logger.logInfo("picture position " + position + " images count " + draftNote.getImages().size() + "added Bitmaps " + bitmaps.getPreviews());
        // position indexes both the note's image list and the slot arrays, so it must be valid for
        // both.
        imageCount--;
        draftNote.removeImage(position);
        bitmaps.clearSlot(position);
        Logger.logInfo("picture position " + position + draftNote.getImages().size() + bitmaps.getPreviews());
    }

    /**
     * Podmienia edytowaną notatkę
     */
    public void loadDraft(Note draft) {

        this.draftNote = draft;

        // After startSimilarNote the current GPS fix is kept. Otherwise the loaded note's stored
        // coordinates become the GPS location.
        if (!similarRequested)
            gpsLocation = Coordinates.getLocation(draft.getGpsCoordinates());
        if (draft.getImages() != null) {
            Logger.logInfo("Liczba wczytanych zdjęć " + draft.getImages().size());
            int position = 0;
            for (byte[] imageBytes : draft.getImages()) {
                Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                // Only the first three images get slots, and only those are counted in imageCount;
                // position keeps counting past them.
                if (position < bitmaps.getBitmaps().length) {
                    Logger.logInfo("bitmapa rozmiar " + image.getHeight());
                    addBitmapAt(image, position);
                }
                position++;
            }
        }
    }

    public void applyCustomer(CustomerInfo customerInfo) {

        // A null customer resets the place coordinates and the customer id to 0.
        if (customerInfo == null) {
            draftNote.setPlaceCoordinates(0, 0);
            draftNote.setCustomerId(0);
        } else {
            draftNote.setPlaceCoordinates(customerInfo.getCoordinates().getLatitude(), customerInfo.getCoordinates().getLongitude());
            draftNote.setCustomerId(customerInfo.getCustomerId());
        }

    }

    /**
     * Zapisuje szkic do bazy danych.
     */
    public void saveDraft() {
        persistDraft();
    }

    /**
     * Zapisuje szkic gdy namierzony GPS, czeka gdy nie.
     */
    public void saveOrWait() {

        // A note that is already saved is rewritten at once. Otherwise, whether to wait depends on
        // which locations are known.
        if (isSaved()) {
            persistDraft();
        } else {
            // jeżeli brak lokalizacji to czekamy na nią
            if (gpsLocation == null && coarseLocation == null) {
                waitingForLocation = true;
                if (coarseLocation == null) {

                    for (NotesListener listener : listeners) {
                        listener.setPending(true, context.getString(R.string.searching_for_gps), false);
                    }

                }
            }

            // jeżeli namierzyliśmy tylko lokalizację przybliżoną to czekamy dalej
            else if (coarseLocation != null && gpsLocation == null) {
                // With only a coarse fix the save still waits for GPS, and true tells listeners
                // that a coarse fix exists.
                waitingForLocation = true;
                for (NotesListener listener : listeners) {
                    listener.setPending(true, context.getString(R.string.searching_for_gps), true);
                }
            }
            // jezeli mamy lokalizację to zapisujemy
            else {
                // A GPS fix is known, so the note is saved now.
                for (NotesListener listener : listeners) {
                    listener.setPending(true, context.getString(R.string.note_save_in_pending), false);
                }

                persistDraft();
            }
        }
    }

    /**
     * Adds the draft as a new record without updating its CRC, location or creation time, then
     * resets the draft.
     */
    public void saveBeforeSend() {
        NotesDatabase db = new NotesDatabase(context);
        db.addNote(draftNote);
        db.close();

        for (NotesListener listener : listeners) {
            listener.onNoteSaved();
        }
        Logger.logInfo("LocalNotes Zapisywanie notatki przed wysłaniem " + draftNote.toString());
        resetDraft();
    }

    /**
     * Zapisuje szkic do bazy danych.
     */
    private void persistDraft() {
        try {
            // Cleared first, so a later location callback does not save the note a second time.
            waitingForLocation = false;

            if (draftNote != null) {
                // The CRC is updated before the write, so the stored record and later
                // hasCrcChanged checks see the same value.
                draftNote.updateCrc();

                if (gpsLocation != null) {
                    Logger.logInfo("Zapisanie notatki z lokalizacją z GPS " + gpsLocation);
                    draftNote.updateLocation(gpsLocation);
                } else {
                    Logger.logInfo("Zapisanie notatki z przyblizona lokalizacją " + coarseLocation);
                    draftNote.updateLocation(coarseLocation);
                    draftNote.setLocationAccuracy((int) coarseLocation.getAccuracy());
                }
                NotesDatabase db = new NotesDatabase(context);

                // An existing note is replaced. A new note gets its creation time in milliseconds
                // and is added.
                if (isSaved()) {
                    db.replaceNote(draftNote);
                    db.close();
                } else {
                    draftNote.setCreateTime(System.currentTimeMillis());
                    db.addNote(draftNote);
                    db.close();
                }

                // onNoteSaved runs before resetDraft, so getDraftNote still returns the saved note
                // during the callback.
                for (NotesListener listener : listeners) {
                    listener.onNoteSaved();
                }

                Logger.logInfo("Zapisywanie notatki " + draftNote.toString());
                resetDraft();
            }
            /* obsługa błedu bazy danych*/
        } catch (SQLException e) {
            for (NotesListener listener : listeners) {
                // The CRC goes back to its initial value and the draft is not reset, so its
                // content survives and later checks report it as changed again.
                draftNote.resetCrc();
                listener.showError(context.getString(R.string.note_save_error));
            }

            Logger.logException(e);
        } catch (Exception ex) {
            for (NotesListener listener : listeners) {
                draftNote.resetCrc();
                listener.showError(context.getString(R.string.note_save_error));
            }

            Logger.logException(ex);
        }

    }

    /**
     * zapisuje wysłaną notatkę
     */
    public void saveAfterSend() {
        try {

            // Requires a sending note. With none, the NullPointerException is caught by the
            // general handler and reported as a save error.
            Note note = sendingNote;
            // Setting sending to true marks the note as sent in the stored record.
            note.setSending(true);
            NotesDatabase db = new NotesDatabase(context);
            db.replaceNote(note);
            db.close();
            Logger.logInfo("Zapisywanie notatki po wysłaniu " + note.toString());
            // The sending note is cleared only after the write succeeds.
            clearSendingNote();
        }
        /* obsługa błedu bazy danych*/
        catch (SQLException e) {
            for (NotesListener listener : listeners) {
                draftNote.resetCrc();
                listener.showError(context.getString(R.string.note_save_error));
            }

            Logger.logException(e);
        } catch (Exception ex) {
            for (NotesListener listener : listeners) {
                draftNote.resetCrc();
                listener.showError(context.getString(R.string.note_save_error));
            }

            Logger.logException(ex);
        }

    }

    /**
     * Nadpisuje notatkę w bazie danych.
     */
    public void overwriteNote() {
        // Replaces the record and resets the draft as persistDraft does, but without updating the
        // location or clearing waitingForLocation.
        draftNote.updateCrc();
        NotesDatabase db = new NotesDatabase(context);
        db.replaceNote(draftNote);

        for (NotesListener listener : listeners) {
            listener.onNoteSaved();
        }

        Logger.logInfo("Nadpisywanie notatki " + draftNote.toString());
        resetDraft();
    }

    /**
     * przekazuje informacje o zakończeniu zapisu
     */
    public void resetSending() {
        // Ends a pending wait, so later location updates do not trigger a save.
        waitingForLocation = false;

        for (NotesListener listener : listeners) {
            listener.setPending(false, "", false);
        }
    }

    /**
     * Recomputes the CRC and then deletes the draft's record from the database. The draft itself
     * stays loaded.
     */
    public void updateNote() {
        draftNote.updateCrc();
        NotesDatabase db = new NotesDatabase(context);
        db.deleteNote(draftNote);
    }

    /**
     * Prepares a follow-up note from the current one. Title, text, tag, place coordinates and
     * customer id are kept. Images, the sending flag, the GPS coordinates and the stored GPS fix
     * are cleared, so the next save gets a fresh location and adds a new record.
     */
    public void startSimilarNote() {
        Logger.logInfo("Note similarNoteRequest " + draftNote.toString());
        this.bitmaps.clearBitmaps();
        if (draftNote != null) {
            saved = false;
            draftNote.clearImages();
            draftNote.markNotSending();
            draftNote.clearLocation();
        }
        gpsLocation = null;
        similarRequested = true;

    }

    /**
     * Resets all per-draft state. The coarse location and the sending note survive, so the next
     * draft can still save with the coarse fix.
     */
    public void resetDraft() {
        draftNote = new Note();
        bitmaps.clearBitmaps();
        bitmaps.clearPreviews();
        saved = false;
        similarRequested = false;
        imageCount = 0;
        gpsLocation = null;
    }

    public int getImageCount() {

        return imageCount;
    }

    public void onGpsLocationChanged(final Location location) {
        // Null locations are ignored. A save that is waiting completes as soon as a GPS fix
        // arrives, and then listeners get the location.
        if (location != null) {
            gpsLocation = location;
            if (waitingForLocation) {
                persistDraft();
            }

            Logger.logInfo("NotesService - LocationChanged accuracy");
            for (NotesListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }
    }

    public void onLocationStateChanged(LocationStatus locationStatus) {
        if (waitingForLocation) {
            // An ACTIVE status while waiting triggers the save even with no stored GPS fix, in
            // which case persistDraft falls back to the coarse location.
            if (locationStatus == LocationStatus.ACTIVE) {
                persistDraft();
            }
        }
    }

    public void onCoarseLocationChanged(final Location location) {
        if (location != null) {
            coarseLocation = location;
            // A coarse fix alone does not finish a waiting save. It only refreshes the pending
            // message with isWaitingForPlace set to true.
            if (waitingForLocation) {
                for (NotesListener listener : listeners) {
                    listener.setPending(true, context.getString(R.string.searching_for_gps), true);
                }
            }
            Logger.logInfo("NotesService - CoarseLocationChanged accuracy" + location.getAccuracy() + " location " + location.toString());
            for (NotesListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }
    }


}
