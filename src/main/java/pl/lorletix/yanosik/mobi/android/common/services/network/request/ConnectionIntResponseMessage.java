/*
 * Carries a MessageType and an int value that callers set directly; decode ignores the bytes it
 * receives.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class ConnectionIntResponseMessage extends NetworkMessage {

	private MessageType connection;

	/**
	 * Stays 0 until setValue is called.
	 */
	private int value;

	public ConnectionIntResponseMessage(MessageType connection) {
		this.connection = connection;
	}

	@Override
	public void decode(byte[] bytes) {
	}

	public MessageType getConnection() {
		return connection;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
