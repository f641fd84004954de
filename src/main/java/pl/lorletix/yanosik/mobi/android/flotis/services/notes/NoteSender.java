/*
 * Sends the note that NotesManager holds as its sending note to the server through a bound
 * NetworkService, and reports the outcome to registered NoteSendListener objects. On first use
 * sendNote binds the service. NoteServiceConnection then stores the service, registers
 * NoteSenderListener and calls sendAll; later calls send straight away. Responses reach
 * NoteSenderListener, which calls onSendFinished. On success the note is saved as sent, the
 * customer list is cleared and noteSentAction is broadcast locally; on failure the sending note is
 * dropped and an error is shown. unbindNetworkService releases the service when the listener
 * reports completion.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.RouteSearchRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;
import pl.lorletix.yanosik.mobi.android.flotis.R;

/**
 * Pomocnicza klasa wysyłająca notatki.
 */
public class NoteSender {
    /**
     * Action of the local broadcast sent after a successful send.
     */
    public static String noteSentAction = "not_se_rec";
    /**
     * Package-private so NoteServiceConnection can set it. null means not bound, which makes
     * bindAndSend bind instead of sending.
     */
    NetworkService networkService = null;
    /**
     * Registered with the service when it connects and removed again in unbindNetworkService.
     */
    CommunicationListener networkListener;
    private Context context;
    /**
     * One connection instance is kept, so unbindService gets the same object that bindService
     * registered.
     */
    private ServiceConnection connection = new NoteServiceConnection(this);
    private NotesManager notesManager;
    private CustomerListManager customerListManager;
    private ArrayList<NoteSendListener> listeners;

    /**
     * Konstruktor.
     */
    public NoteSender(Context context, NotesManager notesManager, CustomerListManager customerListManager) {
        this.context = context;
        this.notesManager = notesManager;
        this.networkListener = new NoteSenderListener(this);
        this.customerListManager = customerListManager;
        this.listeners = new ArrayList<NoteSendListener>();
    }

    /**
     * Dodaje klienta nasłuchu
     *
     * @param listener Klient nasłuchu
     */
    public void addListener(NoteSendListener listener) {
        listeners.add(listener);
    }

    /**
     * Usuwa klienta nasłuchu
     *
     * @param listener Klient nasłuchu
     */
    public void removeListener(NoteSendListener listener) {

        // Removes only the first entry equal to the argument. The break ends the loop right after
        // the removal, so iteration does not go on over the changed list.
        for (NoteSendListener noteSendListener : listeners) {

            if (noteSendListener.equals(listener)) {
                listeners.remove(noteSendListener);
                break;
            }
        }
    }

    /**
     * Rozpoczyna wysyłanie notatki na serwer
     */
    public void sendNote() {

        Logger.logInfo("wysyłanie notatki sendNote");
        bindAndSend();

    }

    /**
     * Wiąże NetworkService, gdy ten nie został jeszcze powiązany,
     * w przeciwnym razie wysyła notatkę do centrali
     */
    private void bindAndSend() {

        // Listeners enter the pending state before binding, so the waiting message shows while the
        // connection is still being made.
        for (NoteSendListener listener : listeners) {
            listener.setPending(true, context.getString(R.string.note_send_in_pending), false);
        }

        if (networkService == null) {
            // Binding is asynchronous. The note is sent later, from
            // NoteServiceConnection.onServiceConnected.
            Intent intent = new Intent(YanosikApplication.getAppContext(), NetworkService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            sendAll();
        }
    }

    /**
     * Uruchamiana po zakończeniu procesu wysłania notatki
     *
     * @param sendingCompleted przekazuje informacje czy wysyłanie przebiegało z powodzeniem
     */
    void onSendFinished(boolean sendingCompleted) {

        // The order matters: saveAfterSend reads the sending note and clears it only after writing
        // it. On failure, clearSendingNote means a retry needs setSendingNote to be called again.
        if (sendingCompleted) {
            notesManager.saveAfterSend();
            customerListManager.clearCustomers();
            for (NoteSendListener listener : listeners) {
                listener.setPending(false, "", false);
                listener.onCompleted();
            }
            Logger.logInfo("LocalNotes NoteSender noteSendCompleted");
            Intent m = new Intent(NoteSender.noteSentAction);

            LocalBroadcastManager.getInstance(YanosikApplication.getAppContext()).sendBroadcast(m);
        } else {
            notesManager.clearSendingNote();
            Logger.logInfo("LocalNotes NoteSender send Error");

            for (NoteSendListener listener : listeners) {
                listener.setPending(false, "", false);
                listener.showError(context.getString(R.string.note_send_error));
            }
        }

    }

    /**
     * Usuwa powiązanie serwisem
     */
    public void unbindNetworkService() {
        Logger.logInfo("LocalNotes unbindNetworkService");
        // The null check makes repeated calls do nothing. Removing the listener first stops
        // callbacks from a service this object no longer tracks.
        if (networkService != null) {
            networkService.removeListener(networkListener);
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            networkService = null;
        }
    }

    /**
     * Wysyła notatkę oczekującą na wysłanie
     */
    final void sendAll() {
        // setSendingNote must be called before sendNote. When no note is set, the send ends as
        // failed so listeners leave the pending state.
        Note note = notesManager.getSendingNote();

        if (note != null) {
            Logger.logInfo("LocalNotes NoteSender sendAll" + note.toString());

            notesManager.setSendingNote(note);
            sendNoteRequest(note);

        } else {
            /**wysyła informacje że nie dokonano wysłania aby wyłączyła swoj proces oczekiwania */
            onSendFinished(false);
        }
    }


    /**
     * Maps the note onto the request message: the title goes to setQuery, the text to setRegion,
     * the customer id to setTimeout, the accuracy to setCount, plus the GPS coordinates and the
     * image byte arrays as items.
     */
    public void sendNoteRequest(Note note) {

        RouteSearchRequestMessage noteMessage = new RouteSearchRequestMessage();

        noteMessage.setQuery(note.getTitle());
        noteMessage.setRegion(note.getNoteText());
        noteMessage.setTimeout(note.getCustomerId());
        noteMessage.setCount((int) note.getLocationAccuracy());
        noteMessage.setCoordinates(note.getGpsCoordinates());
        noteMessage.addItems(note.getImages());
        Logger.logInfo("NoteSender createTime " + note.getCreateTime());
        // createTime is multiplied by 1000 before it becomes the timestamp, so a stored 5 is sent
        // as 5000.
        noteMessage.setTimestamp(note.getCreateTime() * 1000);


        // Customer details are attached only when the note has them.
        if (note.getCustomer() != null)
            noteMessage.setCustomerInfo(note.getCustomer());
        if (networkService != null)
            networkService.send(noteMessage, 2, 0);
        else {
            // With no bound service the send fails at once, and the binding state is reset.
            Logger.logInfo("NoteSender networkService -> null");
            onSendFinished(false);
            unbindNetworkService();
        }
    }

}
