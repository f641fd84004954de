// Stand-in for Google Play services' ActivityRecognitionClient (old activity recognition API):
// connects at once, keeps the PendingIntents given to requestActivityUpdates, and sends them the
// results handed to deliverResult.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionClient implements GooglePlayServicesClient {

	/**
	 * Requests outlive the client that made them, as with the real services, so another client
	 * can remove them.
	 */
	private static final List<Request> requests = new ArrayList<Request>();

	private final Context context;
	private final ConnectionCallbacks connectionCallbacks;
	private boolean connected;

	/**
	 * connectionFailedListener is never called: connecting always succeeds here.
	 */
	public ActivityRecognitionClient(Context context, ConnectionCallbacks connectionCallbacks,
			OnConnectionFailedListener connectionFailedListener) {
		this.context = context;
		this.connectionCallbacks = connectionCallbacks;
	}

	/**
	 * Connects at once and calls onConnected on the calling thread. Connecting again while
	 * connected does nothing.
	 */
	@Override
	public void connect() {
		if (connected) {
			return;
		}
		connected = true;
		// The real client connects asynchronously and reports onConnected later, while this stub
		// calls it before connect() returns.
		connectionCallbacks.onConnected(null);
	}

	/**
	 * Kept requests stay in force after a disconnect.
	 */
	@Override
	public void disconnect() {
		connected = false;
	}

	/**
	 * Results are sent to callbackIntent until removeActivityUpdates or until it is cancelled. A
	 * request for the same PendingIntent replaces the earlier one. The interval is not kept: results
	 * go out only when deliverResult is called.
	 */
	public void requestActivityUpdates(long detectionIntervalMillis, PendingIntent callbackIntent) {
		checkConnected();
		synchronized (requests) {
			removeRequest(callbackIntent);
			// The real services run detection themselves at about the requested interval and send
			// results unprompted; here nothing is sent until deliverResult.
			requests.add(new Request(context, callbackIntent));
		}
	}

	public void removeActivityUpdates(PendingIntent callbackIntent) {
		checkConnected();
		synchronized (requests) {
			removeRequest(callbackIntent);
		}
	}

	/**
	 * Sends one result, the given activity as the most probable one, to every kept PendingIntent, as
	 * extras that ActivityRecognitionResult reads. A cancelled PendingIntent is dropped. Returns how
	 * many were sent.
	 */
	public static int deliverResult(int activityType, int confidence) {
		// A real result lists several probable activities, but this one holds only the single
		// activity given here.
		ActivityRecognitionResult result = new ActivityRecognitionResult(
				new DetectedActivity(activityType, confidence), System.currentTimeMillis());
		List<Request> targets;
		synchronized (requests) {
			targets = new ArrayList<Request>(requests);
		}
		int sent = 0;
		for (Request request : targets) {
			try {
				request.intent.send(request.context, 0, result.toIntent());
				sent++;
			} catch (PendingIntent.CanceledException e) {
				synchronized (requests) {
					requests.remove(request);
				}
			}
		}
		return sent;
	}

	private void checkConnected() {
		if (!connected) {
			throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
		}
	}

	private static void removeRequest(PendingIntent intent) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).intent.equals(intent)) {
				requests.remove(i);
			}
		}
	}

	private static final class Request {
		final Context context;
		final PendingIntent intent;

		Request(Context context, PendingIntent intent) {
			this.context = context;
			this.intent = intent;
		}
	}
}
