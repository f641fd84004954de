/*
 * Base for one request with retries: run calls the subclass's performRequest, always follows it
 * with cleanup, and calls notifyListener only when the request did not throw. A thrown request or
 * a throwing notification counts as one failure and triggers the refresh calls on the server URLs
 * held by AppRegistry; then the task either retries or, on the last attempt, reports the request's
 * MessageType to the listener and passes the request to FutureNetworkScheduler. The tag and status
 * fields are set by RequestFactory for subclasses to read.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import com.google.b.dw;

import java.io.IOException;

import pl.lorletix.yanosik.mobi.android.common.YanosikApplication;
import pl.lorletix.yanosik.mobi.android.common.config.AppRegistry;
import pl.lorletix.yanosik.mobi.android.common.util.Logger;

public abstract class NetworkTask implements Runnable
{
	
	private CommunicationListener listener;
	private String tag;
	private int status;

    private RequestMessage request = null;
    /**
     * maxAttempts is the total allowed; failures counts across the inline retries of this same
     * object.
     */
    private int maxAttempts = 1;
    private int failures = 0;
	/**
	 * Chooses the retry mode: a positive value hands the request to NetworkCommands, zero retries
	 * in the current thread.
	 */
	private long delay = 0;
    private int priority = 0;

    public NetworkTask(CommunicationListener listener, RequestMessage request, int maxAttempts, int priority) 
    {
		this.listener = listener;
		this.request = request;
		this.maxAttempts = maxAttempts;
        this.priority = priority;
    }

    public NetworkTask(CommunicationListener listener, RequestMessage request, int maxAttempts, int priority, long delay) {
        this(listener, request, maxAttempts, priority);
        this.delay = delay;
    }
	
	
	@Override
	public void run() {
		runWithRetry();
	}

	
	protected abstract void cleanup() throws IOException;

    protected abstract void performRequest(RequestMessage request) throws IOException;

    protected abstract void notifyListener(CommunicationListener listener) throws IOException;
	
	
	public CommunicationListener getListener()
	{
		return listener;
	}
	

	public void setTag(String tag)
	{
		this.tag = tag;
	}
	

	public void setStatus(int status)
	{
		this.status = status;
	}

	
	protected String getTag()
	{
		return tag;
	}
	
	
	protected int getStatus()
	{
		return status;
	}


    // Sends the request; on failure retries inline or through a delayed resend until the attempts run out.
    private void runWithRetry()
    {
        // Set only when performRequest throws; a failing cleanup is logged but does not count as a
        // failure.
        boolean notifyListeners = false;

        try {
            performRequest(request);

        } catch (IOException e) {
            Logger.logException(e);
            notifyListeners = true;
        } catch (Exception e) {
            Logger.logException(e);
            notifyListeners = true;
        } finally {
            try {
                cleanup();
            } catch (IOException e) {
                Logger.logException(e);
            }
        }

        // On a failed request refreshServerNumber is always called, plus
        // refreshTicketInServerNumber for SOCKET_KAFKA and refreshTicketOutServerNumber for
        // TICKET; all are skipped when the registry has no server URLs.
        if (notifyListeners && AppRegistry.getServerUrls() != null)
            AppRegistry.getServerUrls().refreshServerNumber();

        if (notifyListeners && AppRegistry.getServerUrls() != null
                && request.getCommunicationType() == ConnectionType.SOCKET_KAFKA)
            AppRegistry.getServerUrls().refreshTicketInServerNumber();

        if (notifyListeners && AppRegistry.getServerUrls() != null
                && request.getCommunicationType() == ConnectionType.TICKET)
            AppRegistry.getServerUrls().refreshTicketOutServerNumber();

        boolean notifyFailed = false;
        // Listeners hear only of requests that did not throw, and any exception from notifying
        // them counts as a failure too.
        if (!notifyListeners) {
            try {
                notifyListener(listener);
            } catch (dw e) {
                notifyFailed = true;
                Logger.logException(e);
            } catch (NullPointerException e) {
                notifyFailed = true;
                Logger.logException(e);
            } catch (Exception e) {
                notifyFailed = true;
                Logger.logException(e);
            }
        }

        // With maxAttempts 3 and no delay, failures goes to 1 and then 2, retrying inline each
        // time, and at 3 the type is reported and FutureNetworkScheduler takes over.
        if (notifyListeners || notifyFailed) {
            failures++;
            if (maxAttempts - failures == 0) {
                MessageType m = MessageType.fromRequestClass(request.getClass());

                Logger.logError("ProtoCommunication - FAIL: "
                        + m);
                listener.onMessageType(m);
                FutureNetworkScheduler.scheduleRetry(request, maxAttempts, priority);

            } else {
                // While the app is shutting down, a non-final failure neither retries nor reports.
                if (!YanosikApplication.isShutDown) {
                    Logger.logError("ProtoCommunication - błąd połączenia - ponawianie (" + delay + "): " + failures + " " + notifyListeners + ", " + notifyFailed);
                    if (delay > 0) {
                        // The resend gets one fewer attempt and a fresh task, so 3 becomes 2; this
                        // object's failure count is not carried over.
                        NetworkCommands.sendWithRetry(request, maxAttempts - 1, priority, delay);
                    } else {
                        runWithRetry();
                    }
                }
            }
        }
    }
}
