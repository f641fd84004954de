/*
 * Sends the notes that NotesDatabase holds as unsent, one at a time, through a bound NotesService.
 * On creation it binds NotesService only if unsent notes exist, and LocalNotesConnection then
 * calls sendNextNote. Each completed note leads to the next until none are left, and then the
 * service stops. After an error, or while not bound, it waits for a "ping_stu" broadcast; when
 * NetworkStatusReceiver sees a connected state there, sending is retried.
 */
package pl.lorletix.yanosik.mobi.android.flotis.services.notes;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.PingService;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class LocalNotesService extends Service implements NoteSendListener {
    private NotesDatabase localDatabase;
    /**
     * True from handing a note to the sender until an error or until no unsent notes remain; while
     * it is true, onStartCommand does not start another send.
     */
    private boolean sending;

    /**
     * The same extra key that NetworkStatusReceiver reads from the status broadcast.
     */
    private final String statusExtraKey = "rst";

    private NetworkStatusReceiver statusReceiver = null;

    NotesService notesService;

    private ServiceConnection serviceConnection;

    public LocalNotesService() {
        super();
        serviceConnection = new LocalNotesConnection(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // During app shutdown the service stops at once, and localDatabase stays null.
        if(YanosikApplication.isShutDown) {
            stopSelf();
        } else {
            Logger.logInfo("LocalNotesService - OnCreate");
            localDatabase = new NotesDatabase(this);
            // With no unsent notes the service stops without binding NotesService.
            if (localDatabase.getUnsentNotes().size() > 0) {
                Intent notesServiceIntent = new Intent(this, NotesService.class);
                bindService(notesServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                stopSelf();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logInfo("LocalNotes StartCommand isSending " + String.valueOf(sending));
        if (!sending && notesService != null) {
            sendNextNote();
        }
        // START_NOT_STICKY means the system does not recreate this service after killing it; only
        // a new startService call runs it again.
        return START_NOT_STICKY;
    }

    /* STOP MYSELF AND UNBIND FROM SENDING SERVICE */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("LocalNotesService - onDestroy");
        // Listener removal, the network unbind and the NotesService unbind share one try, so an
        // IllegalArgumentException skips the remaining steps, but notesService is still cleared.
        if (notesService != null) {
            try {
                notesService.removeSenderListener(this);
                notesService.getSender().unbindNetworkService();
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            notesService = null;
        }
        if (statusReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
            } catch (IllegalArgumentException e) {
                Logger.logException(e);
            }
            statusReceiver = null;
        }
        if (localDatabase != null) {
            localDatabase.close();
        }
    }

    /* CHECK NEXT SENDING STATus */
    public void sendNextNote() {
        List<Note> notesToSend = localDatabase.getUnsentNotes();
        Logger.logInfo("LocalNotesService notes to send " + String.valueOf(notesToSend.size()));
        // Nothing left to send, so the service stops.
        if (notesToSend.size() == 0) {
            stopSelf();
        } else if (notesService == null) {
            // Not yet bound: a status receiver is registered once, so a later connected broadcast
            // calls this method again.
            if (statusReceiver == null) {
                statusReceiver = new NetworkStatusReceiver(this);
                registerPingReceiver(statusReceiver, "ping_stu");
            }
        } else if (notesToSend != null && notesToSend.size() > 0 && notesService != null) {
            Logger.logInfo("LocalNotes Send notes");
            // Only the first unsent note is handed over; the previous sending note is cleared
            // before this one is set for the sender.
            notesService.getStore().clearSendingNote();
            notesService.getStore().setSendingNote(notesToSend.get(0));
            notesService.getSender().sendNote();
            sending = true;
        }
    }

    protected void registerPingReceiver(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        Logger.logInfo("LocalNotesService registerReceiver");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void setPending(boolean active, String message, boolean sendReport) {

    }

    @Override
    public void showError(String message) {
        Logger.logInfo("LocalNotesService send notes -> error");
        sending = false;
        if (statusReceiver == null) {
            statusReceiver = new NetworkStatusReceiver(this);
            registerPingReceiver(statusReceiver, "ping_stu");
            PingService.scheduleNextPing();
        }
    }

    @Override
    public void onCompleted() {
        Logger.logInfo("LocalNotesService send notes -> OK");
        // Acts only once the store's sending note is null; while one is still set, this completion
        // callback does nothing.
        if (notesService != null && notesService.getStore().getSendingNote() == null) {
            Logger.logInfo("LocalNotesService send notes -> AllSended");
            if (localDatabase.getUnsentNotes().size() > 0) {
                sendNextNote();
            } else {
                sending = false;
                stopSelf();
            }
        }
    }
}
