/*
 * Android service that sends autostop requests to NetworkService and keeps the listener lists that
 * AutostopNetworkListener delivers replies to. onCreate creates one list per reply kind and binds
 * to NetworkService, and every send method builds a request and hands it to send2, which sends it
 * at once when networkService is set and otherwise appends it to pendingMessages. networkService
 * is package-visible, and within this class it is only ever set to null, in onDestroy. start()
 * launches the service with the get_messages extra, which makes onStartCommand register the
 * new-messages listener and request messages, while onDestroy removes the network listener,
 * unbinds and clears all seven lists.
 */
package pl.lorletix.yanosik.mobi.android.common.services.autostop;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.autostop.db.AutostopTrackDatabase;
import pl.lorletix.yanosik.mobi.android.common.services.network.CommunicationListener;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkService;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.AutostopRoute;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopGetMessagesRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopMyTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSaveYanosikPhoneRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopSearchUserTracksRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackEditRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferConfirmRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.AutostopTrackOfferRequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.ChangeType;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class AutostopService extends Service {

    /**
     * onBind returns this binder for every binding client, and it is built around this service
     * instance.
     */
    private IBinder binder = new TrackServiceBinder(this);

    /**
     * It is created at construction, before onCreate runs, so it exists even when onCreate stops
     * early during shutdown, and onDestroy removes it from networkService.
     */
    CommunicationListener networkListener = new AutostopNetworkListener(this);

    /**
     * Holds the result of bindService, and onDestroy unbinds only when it is true, because
     * unbinding a connection that never bound throws IllegalArgumentException.
     */
    private boolean bound;
    NetworkService networkService;
    /**
     * The same instance is passed to both bindService and unbindService so that the unbind matches
     * the bind.
     */
    private ServiceConnection connection = new NetworkServiceConnection(this);

    /**
     * The seven listener lists are plain ArrayLists, each guarded by synchronizing on the list
     * itself, and they stay null if onCreate returns early during shutdown.
     */
    List<AutostopTracksListener> tracksListeners;

    List<AutostopRoutesListener> myTracksListeners;

    List<ConnectionErrorListener> phoneListeners;

    List<TrackDeleteListener> messageListeners;

    private NewMessagesBroadcastListener newMessagesListener;

    List<TrackDetailsListener> offerListeners;

    List<AutostopTrackListener> editListeners;

    List<AutostopStateListener> stateListeners;

    /**
     * Holds requests made while networkService is null, and this class only adds to the queue and
     * clears it.
     */
    Queue<RequestMessage> pendingMessages;

    /**
     * Uses the application context, so it can be called without an Activity, and the get_messages
     * extra makes onStartCommand fetch messages on each start() call.
     */
    public static void start() {
        Context context = YanosikApplication.getAppContext();
        Intent intent = new Intent(context, AutostopService.class);
        intent.putExtra("get_messages", true);
        context.startService(intent);
    }

    public static void stop() {
        Context context = YanosikApplication.getAppContext();
        context.stopService(new Intent(context, AutostopService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // During application shutdown the service stops at once and skips both list creation and
        // binding.
        if (YanosikApplication.isShutDown) {
            stopSelf();
            return;
        }
        tracksListeners = new ArrayList<>();
        myTracksListeners = new ArrayList<>();
        phoneListeners = new ArrayList<>();
        messageListeners = new ArrayList<>();
        offerListeners = new ArrayList<>();
        editListeners = new ArrayList<>();
        stateListeners = new ArrayList<>();

        // BIND_AUTO_CREATE creates NetworkService if it is not already running, and the connection
        // callbacks arrive asynchronously, so networkService is still null right after this call.
        Intent intent = new Intent(this, NetworkService.class);
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE);

        // Any request sent before binding completes lands in this queue through send2.
        pendingMessages = new LinkedList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY during shutdown keeps the system from recreating the service after it
        // is killed.
        if (YanosikApplication.isShutDown) {
            return START_NOT_STICKY;
        }
        // With START_STICKY the system may restart the service with a null intent, which skips the
        // message fetch.
        if (intent != null) {
            boolean getMessages = intent.getBooleanExtra("get_messages", false);
            if (getMessages) {
                // One listener instance is kept for the service. It is added through
                // addMessageListener, so repeated starts do not add it again.
                if (newMessagesListener == null) {
                    newMessagesListener = new NewMessagesBroadcastListener(this);
                }
                addMessageListener(newMessagesListener);

                sendGetMyMessages2();
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any Exception raised during cleanup is caught and logged rather than propagated.
        try {
            // The network listener is removed before unbinding so that NetworkService stops
            // calling back into a service that is being destroyed.
            if (bound) {
                if (networkService != null) {
                    networkService.removeListener(networkListener);
                }
                unbindService(connection);
                networkService = null;
            }
            synchronized (tracksListeners) {
                tracksListeners.clear();
            }
            synchronized (myTracksListeners) {
                myTracksListeners.clear();
            }
            synchronized (phoneListeners) {
                phoneListeners.clear();
            }
            synchronized (messageListeners) {
                messageListeners.clear();
            }
            synchronized (offerListeners) {
                offerListeners.clear();
            }
            synchronized (editListeners) {
                editListeners.clear();
            }
            synchronized (stateListeners) {
                stateListeners.clear();
            }

            if (pendingMessages != null && pendingMessages.size() > 0) {
                pendingMessages.clear();
                pendingMessages = null;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The contains check, which uses equals, keeps each listener in the list at most once, so one
     * response posts one task per listener, and every add method here follows the same rule.
     */
    public void addTracksListener(AutostopTracksListener listener) {
        synchronized (tracksListeners) {
            if (!tracksListeners.contains(listener)) {
                tracksListeners.add(listener);
            }
        }
    }

    public void addMyTracksListener(AutostopRoutesListener listener) {
        synchronized (myTracksListeners) {
            if (!myTracksListeners.contains(listener)) {
                myTracksListeners.add(listener);
            }
        }
    }

    public void addPhoneListener(ConnectionErrorListener listener) {
        synchronized (phoneListeners) {
            if (!phoneListeners.contains(listener)) {
                phoneListeners.add(listener);
            }
        }
    }

    public void addMessageListener(TrackDeleteListener listener) {
        synchronized (messageListeners) {
            if (!messageListeners.contains(listener)) {
                messageListeners.add(listener);
            }
        }
    }

    public void addOfferListener(TrackDetailsListener listener) {
        synchronized (offerListeners) {
            if (!offerListeners.contains(listener)) {
                offerListeners.add(listener);
            }
        }
    }

    public void addEditListener(AutostopTrackListener listener) {
        synchronized (editListeners) {
            if (!editListeners.contains(listener)) {
                editListeners.add(listener);
            }
        }
    }

    public void addStateListener(AutostopStateListener listener) {
        synchronized (stateListeners) {
            if (!stateListeners.contains(listener)) {
                stateListeners.add(listener);
            }
        }
    }

    /**
     * Returns true only if the listener was present, and since no add method allows duplicates,
     * one remove fully unregisters it.
     */
    public boolean removeMyTracksListener(AutostopRoutesListener listener) {
        synchronized (myTracksListeners) {
            return myTracksListeners.remove(listener);
        }
    }

    public boolean removeTracksListener(AutostopTracksListener listener) {
        synchronized (tracksListeners) {
            return tracksListeners.remove(listener);
        }
    }

    public boolean removePhoneListener(ConnectionErrorListener listener) {
        synchronized (phoneListeners) {
            return phoneListeners.remove(listener);
        }
    }

    public boolean removeMessageListener(TrackDeleteListener listener) {
        synchronized (messageListeners) {
            return messageListeners.remove(listener);
        }
    }

    public boolean removeOfferListener(TrackDetailsListener listener) {
        synchronized (offerListeners) {
            return offerListeners.remove(listener);
        }
    }

    public boolean removeEditListener(AutostopTrackListener listener) {
        synchronized (editListeners) {
            return editListeners.remove(listener);
        }
    }

    public void sendSearchTracks(AutostopRoute track) {
        Logger.logInfo("AutostopTrackService -> send(AutostopSearchTracks(" + track + ")");
        AutostopSearchUserTracksRequestMessage msg = new AutostopSearchUserTracksRequestMessage();
        msg.setSearchTrack(track);
        send2(msg);
    }

    public void sendGetMyTracks2() {
        Logger.logInfo("AutostopTrackService -> sendGetMyTracks()");
        AutostopMyTracksRequestMessage msg = new AutostopMyTracksRequestMessage();
        send2(msg);
    }

    /**
     * The database must be opened before nextMessageDate is read, and that value becomes the
     * request's message date.
     */
    public void sendGetMyMessages2() {
        Logger.logInfo("AutostopTrackService -> sendGetMyMessages()");
        AutostopGetMessagesRequestMessage msg = new AutostopGetMessagesRequestMessage();
        AutostopTrackDatabase database = AutostopTrackDatabase.getInstance(this);
        database.open();
        long messageDate = database.nextMessageDate();
        Logger.logInfo("Autostop Last Message: " + database.nextMessageDate());
        msg.setMessageDate(messageDate);
        send2(msg);
    }

    /**
     * Adding a track is the edit request with ChangeType.ADD, so it logs and sends exactly as
     * sendEditTrack2 does.
     */
    public void sendAddTrack(AutostopRoute track) {
        sendEditTrack2(ChangeType.ADD, track);
    }

    public void sendTrackOffer(long trackId) {
        Logger.logInfo("AutostopTrackService -> sendTrackOffer");
        AutostopTrackOfferRequestMessage msg = new AutostopTrackOfferRequestMessage();
        msg.setTrackId(trackId);
        send2(msg);
    }

    /**
     * accept is sent as the confirm flag, and AutostopNetworkListener reports an offer-confirm
     * request type to offerListeners.
     */
    public void sendTrackConfirm2(long trackOfferId, boolean accept) {
        Logger.logInfo("AutostopTrackService -> sendTrackConfirm(" + trackOfferId + ", " + accept + ")");
        AutostopTrackOfferConfirmRequestMessage msg = new AutostopTrackOfferConfirmRequestMessage();
        msg.setTrackOfferId(trackOfferId);
        msg.setConfirm(accept);
        send2(msg);
    }

    public void sendPhoneNumber2(String phoneNumber) {
        Logger.logInfo("AutostopTrackService -> sendPhoneNumber(" + phoneNumber + ")");
        AutostopSaveYanosikPhoneRequestMessage msg = new AutostopSaveYanosikPhoneRequestMessage();
        msg.setPhone(phoneNumber);
        send2(msg);
    }

    public void sendEditTrack2(ChangeType type, AutostopRoute track) {
        Logger.logInfo("AutostopTrackService -> sendEditTrack(" + type + ", " + track + ")");
        AutostopTrackEditRequestMessage msg = new AutostopTrackEditRequestMessage();
        msg.setEditType(type);
        msg.setTrack(track);
        send2(msg);
    }

    // Bez połączenia z NetworkService wiadomość trafia do kolejki oczekujących
    private void send2(RequestMessage msg) {
        // Every send method passes through here, so all requests use the same send arguments, 2
        // and 0.
        if (networkService != null) {
            networkService.send(msg, 2, 0);
        } else {
            // offer on the unbounded LinkedList always adds the message.
            pendingMessages.offer(msg);
        }
    }
}
