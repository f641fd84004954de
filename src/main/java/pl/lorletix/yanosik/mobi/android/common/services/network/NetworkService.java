/*
 * Runs protocol requests in the background: start intents carry a serialized RequestMessage,
 * RequestFactory turns it into a NetworkTask with this service as its listener, and the task runs
 * on a two-thread pool or, when delayed, on a scheduler. Results come back through the
 * CommunicationListener callbacks and are relayed to every registered listener, while a pending
 * counter raised per send and lowered per result stops the service when it reaches zero. A ticket
 * list records responses still expected after a ConnectionIntResponseMessage; matching responses
 * or ticket errors remove entries, and entries older than five seconds are dropped with a
 * synthetic ticket error.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.ConnectionIntResponseMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.request.TicketResponseErrorMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.status.NetworkStatusManager;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public class NetworkService extends Service implements CommunicationListener {

    /**
     * Runs sendDelayed tasks after their delay; it is shut down only in onDestroy, whereas
     * shutdown stops just the executor.
     */
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);
    private ExecutorService executor;
    /**
     * Raised in both send paths and lowered once per onMessage, onMessageType or onTicketError;
     * when it drops to zero the service calls stopSelf.
     */
    private int pendingCount = 0;
    private List<CommunicationListener> listeners = new ArrayList<CommunicationListener>();
    /**
     * Started in onCreate and interrupted by shutdown while it is alive.
     */
    private Thread worker = new Thread(new TicketCheckTask(this));
    /**
     * Entries are added in onMessage and removed in matchTickets and removeExpiredTickets, each
     * time while holding this service's monitor.
     */
    List<RequestRetryInfo> tickets = new ArrayList<>();
    /**
     * Set when a ticket is added, and cleared when matching or expiry empties the list, or on
     * shutdown.
     */
    boolean ticketing = false;
    /**
     * Holds the value carried by the most recent ConnectionIntResponseMessage.
     */
    int lastResponseCode = 0;


    private final IBinder binder = new LocalBinder(this);


    @Override
    public void onCreate() {
        super.onCreate();
        executor = Executors.newFixedThreadPool(2);
        worker.start();
        // When the application is already shutting down, the service stops right after creation.
        if (YanosikApplication.isShutDown)
            stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (YanosikApplication.isShutDown) {
            shutdown();
            return START_NOT_STICKY;
        }
        // Extras: "shutd" true shuts down; otherwise "request" must be a RequestMessage, with
        // "request_try" as attempts (default 1), "tr_fut" as future attempt (default 0) and
        // "request_tr_retry" as delay in ms (default 0). A positive delay goes to the scheduler,
        // so 2000 runs the task two seconds later, while zero runs it on the pool at once. Intents
        // without extras or without a RequestMessage do nothing.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.getBoolean("shutd", false))
                shutdown();
            else {
                int retry = bundle.getInt("request_try", 1);
                int future = bundle.getInt("tr_fut", 0);
                long delay = bundle.getLong("request_tr_retry", 0);
                Serializable serializable = bundle.getSerializable("request");
                if (serializable != null && serializable instanceof RequestMessage) {
                    RequestMessage request = (RequestMessage) serializable;
                    if (delay > 0)
                        sendDelayed(request, retry, future, delay);
                    else
                        send(request, retry, future);
                }
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service with a null intent after
        // it has been killed.
        return START_NOT_STICKY;
    }

    /**
     * Listeners are detached under the lock before onComplete is called on each, so no later
     * result reaches them; then the pool is stopped, the ticket worker interrupted and the service
     * stopped, with any exception only logged.
     */
    private void shutdown() {
        try {
            List<CommunicationListener> communicationListeners;
            synchronized (listeners) {
                communicationListeners = new ArrayList<CommunicationListener>(listeners);
                listeners.clear();
            }
            for (CommunicationListener l : communicationListeners) {
                l.onComplete();
            }
            communicationListeners.clear();
            executor.shutdownNow();
            if (worker.isAlive()) {
                ticketing = false;
                worker.interrupt();
            }
            stopSelf();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    /**
     * Runs the request on the pool right away, passing a zero delay on to RequestFactory.
     */
    public void send(RequestMessage request, int attempts, int futureAttempt) {
        sendWithDelay(request, attempts,futureAttempt, 0);
    }

    /**
     * The delay only reaches RequestFactory for building the task; the task itself is handed to
     * the pool immediately.
     */
    public void sendWithDelay(RequestMessage request, int attempts, int futureAttempt, long delay) {
        NetworkTask commRun;
        if (request != null) {
            pendingCount++;
            try {
                commRun = RequestFactory.create(this, request, attempts, futureAttempt, delay);

                // RequestFactory returns null when no server URLs are configured, and then nothing
                // is run.
                if (commRun != null)
                    executor.execute(commRun);

            } catch (RejectedExecutionException e) {
                stopSelf();
                Logger.logException(e);

            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }


    /**
     * The delay always decides when the scheduler runs the task, but reaches the task itself only
     * with more than one attempt: attempts 1 and delay 3000 build the task with delay 0 and still
     * run it three seconds later.
     */
    public void sendDelayed(RequestMessage request, int attempts, int futureAttempt, long delay) {
        NetworkTask commRun;
        if (request != null) {
            Logger.logInfo("- send delayed(" + delay + "): "
                    + request.getClass().getSimpleName() + " | " + futureAttempt);
            pendingCount++;
            try {
                if (attempts > 1 && delay > 0) {
                    commRun = RequestFactory.create(this, request, attempts, futureAttempt, delay);
                } else {
                    commRun = RequestFactory.create(this, request, attempts, futureAttempt, 0);
                }

                if (commRun != null)
                    scheduler.schedule(commRun, delay, TimeUnit.MILLISECONDS);

            } catch (RejectedExecutionException e) {
                Logger.logException(e);

            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    /**
     * Stops both pools, so queued or scheduled tasks that have not started are discarded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logInfo("NetworkService - onDestroy");
        try {
            executor.shutdownNow();
            scheduler.shutdownNow();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A ConnectionIntResponseMessage records its value and, when the named type has a response
     * class and its built request expects a response, queues a ticket for it; every message is
     * then matched against tickets, relayed, and settles one pending request.
     */
    @Override
    public void onMessage(NetworkMessage message) {
        Logger.logInfo("NetworkService - onMessageReceived: " + message.getClass().getSimpleName());
        if (message instanceof ConnectionIntResponseMessage) {
            ConnectionIntResponseMessage expiredTicketMessage = (ConnectionIntResponseMessage) message;
            lastResponseCode = expiredTicketMessage.getValue();
            MessageType type = expiredTicketMessage.getConnection();
            RequestMessage c = RequestFactory2.createRequest(type);
            if (type.getResponseClass() != null && c != null && c.hasResponse()) {
                Logger.logInfo("NetworkService - added ticket to list: "
                        + type.getResponseClass().getSimpleName());
                RequestRetryInfo ri = new RequestRetryInfo();
                ri.type = type;
                // Stores the ticket's creation time, from which removeExpiredTickets measures the
                // five-second age.
                ri.retryDelay = System.currentTimeMillis();
                synchronized (this) {
                    tickets.add(ri);
                }
                if (!ticketing) {
                    Logger.logInfo("NetworkService - isTicketing set true");
                    ticketing = true;
                }
            }
        }
        List<CommunicationListener> communicationListeners;
        synchronized (listeners) {
            communicationListeners = new ArrayList<CommunicationListener>(listeners);
        }

        // Runs before listeners are notified, so ticket state is already updated when they see the
        // message.
        matchTickets(message);

        for (CommunicationListener l : communicationListeners) {
            l.onMessage(message);
        }
        // Any received message counts as a successful ping.
        NetworkStatusManager.onPingSuccess();
        pendingCount--;
        if (pendingCount == 0) {
            stopSelf();
        }
    }


    @Override
    public void onMessageType(MessageType messageType) {
        Logger.logInfo("NetworkService - onMessageFail: " + messageType.name());
        NetworkUtils.handleMessageType(messageType);
        // The loop body runs exactly once: it notifies every listener of the failure type, settles
        // one pending request and returns.
        while (true) {
            List<CommunicationListener> communicationListeners;
            synchronized (listeners) {
                communicationListeners = new ArrayList<CommunicationListener>(listeners);
            }

            for (CommunicationListener l : communicationListeners) {
                l.onMessageType(messageType);
            }
            pendingCount--;
            if (pendingCount == 0) {
                stopSelf();
            }
            return;
        }

    }


    @Override
    public void onTicketError(TicketResponseErrorMessage tre) {
        Logger.logInfo("NetworkService - onMessageTicketError: " + MessageType.fromCode(tre.getMessageCode())
                + " error: " + tre.getErrorType() + " message: " + tre.getErrorMessage());
        // Also reached from removeExpiredTickets, so each expired ticket notifies listeners and
        // lowers the pending count like a real ticket error.
        while (true) {
            List<CommunicationListener> communicationListeners;
            synchronized (listeners) {
                communicationListeners = new ArrayList<CommunicationListener>(listeners);
            }

            for (CommunicationListener l : communicationListeners) {
                l.onTicketError(tre);
            }
            pendingCount--;
            if (pendingCount == 0) {
                stopSelf();
            }
            return;
        }

    }



    @Override
    public void onComplete() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Duplicate registrations are ignored through equals, so a listener is notified once per
     * result.
     */
    public void addListener(CommunicationListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }

        }
    }

    public boolean removeListener(CommunicationListener listener) {
        synchronized (listeners) {
            return listeners.remove(listener);
        }
    }


    /**
     * Removes a ticket when the received message's class is the ticket type's response class, or
     * when the message is a ticket error whose code, narrowed to a byte, equals the ticket type's
     * code. Ticketing is switched off only when this call removed at least one ticket and left the
     * list empty.
     */
    private synchronized void matchTickets(NetworkMessage receivedMessage) {
        Iterator<RequestRetryInfo> iterator = tickets.iterator();
        int ticketSizeBefore = tickets.size();
        while (iterator.hasNext()) {
            RequestRetryInfo ticket = iterator.next();
            Class<?> msgType = ticket.type.getResponseClass();
            Logger.logInfo("NetworkService - ticket response: "
                    + receivedMessage.getClass().getSimpleName()
                    + " msgType: " + msgType.getSimpleName());

            if (receivedMessage.getClass().equals(msgType)) {
                Logger.logInfo("NetworkService - ticket matches / response removed: "
                        + msgType.getClass().getSimpleName());
                iterator.remove();
            }


            if (receivedMessage.getClass().equals(MessageType.TICKET_RESPONSE_ERROR_MESSAGE.getRequestClass())) {
                TicketResponseErrorMessage ticketResponseErrorMessage = (TicketResponseErrorMessage) receivedMessage;
                Logger.logInfo("NetworkService - ticket error: "
                        + ticketResponseErrorMessage.getMessageCode() + " - " + ticketResponseErrorMessage.getErrorType()
                        + " (" + ticketResponseErrorMessage.getErrorMessage() + ")");
                if ((byte) ticketResponseErrorMessage.getMessageCode() == ticket.type.getTypeCode()) {
                    Logger.logInfo("NetworkService - ticket error / response removed: "
                            + ticket.getClass().getSimpleName());
                    iterator.remove();
                }
            }


        }
        int ticketSizeDiff = ticketSizeBefore - tickets.size();
        if (tickets.size() == 0 && ticketSizeDiff > 0 && ticketing) {
            Logger.logInfo("NetworkService - ticketing stopped (got all responses)");
            ticketing = false;
        }

    }

    /**
     * Drops tickets older than 5000 ms and reports each as a ticket error carrying that type's
     * code; a ticket created at 10000 ms and checked at 15001 ms is dropped. Holding the monitor
     * keeps this from overlapping onMessage's additions and matchTickets.
     */
    final synchronized void removeExpiredTickets() {
        Iterator<RequestRetryInfo> iterator = tickets.iterator();
        int ticketSizeBefore = tickets.size();
        while (iterator.hasNext()) {
            RequestRetryInfo ticket = iterator.next();
            if (System.currentTimeMillis() - ticket.retryDelay > 5000) {
                Logger.logInfo("NetworkService - deprecated ticket removed: " + ticket.type.name());
                TicketResponseErrorMessage ticketResponseErrorMessage = new TicketResponseErrorMessage();
                ticketResponseErrorMessage.setMessageCode(ticket.type.getTypeCode());
                onTicketError(ticketResponseErrorMessage);
                iterator.remove();
            }
        }
        int ticketSizeDiff = ticketSizeBefore - tickets.size();
        if (tickets.size() == 0 && ticketSizeDiff > 0 && ticketing) {
            Logger.logInfo("NetworkService - ticketing stopped (all requests outdated)");
            ticketing = false;
        }

    }
}
