/*
 * Base for outgoing messages: each subclass builds its protobuf body in createProtobufObject, and
 * this class carries the send settings. The defaults are SOCKET transport, a response expected,
 * and both timeouts at 0.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network;

import com.google.b.dz;

import java.io.Serializable;

/**
 * Base of every request: its body as a protobuf object and how it is sent. Requests travel to
 * NetworkService as intent extras, so they are Serializable.
 */
public abstract class RequestMessage implements Serializable {

	private ConnectionType communicationType = ConnectionType.SOCKET;

	/**
	 * False for requests the server does not answer, so no ticket is kept for them.
	 */
	private boolean response = true;

	/**
	 * In ms; 0 or less leaves the transport's default.
	 */
	private int connectionTimeout;

	/**
	 * Defaults to 0, like connectionTimeout.
	 */
	private int readTimeout;

	/**
	 * The subclasses here build a fresh object from their current field values on every call, so
	 * later setter calls change what is built.
	 */
	public abstract dz createProtobufObject();

	public ConnectionType getCommunicationType() {
		return communicationType;
	}

	public void setCommunicationType(ConnectionType communicationType) {
		this.communicationType = communicationType;
	}

	public boolean hasResponse() {
		return response;
	}

	public void setResponse(boolean response) {
		this.response = response;
	}

	public int getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}
}
