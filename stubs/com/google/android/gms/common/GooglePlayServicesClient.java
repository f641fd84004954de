// Stand-in for Google Play services' GooglePlayServicesClient (old client API): a client that
// connects to the services and reports the outcome to its two listeners.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

	void connect();

	void disconnect();

	interface ConnectionCallbacks {

		/**
		 * The client is connected and its requests may be made. connectionHint may be null.
		 */
		void onConnected(Bundle connectionHint);

		/**
		 * The connection was lost without disconnect() being called.
		 */
		void onDisconnected();
	}

	interface OnConnectionFailedListener {

		void onConnectionFailed(ConnectionResult result);
	}
}
