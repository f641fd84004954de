/*
 * Holds only the MessageType given at construction; decode reads nothing from the bytes, so that
 * type is the whole content of this response.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import pl.lorletix.yanosik.mobi.android.common.services.network.MessageType;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;

public class ConnectionResponseMessage extends NetworkMessage {

	private MessageType connection;

	public ConnectionResponseMessage(MessageType connection) {
		this.connection = connection;
	}

	@Override
	public void decode(byte[] bytes) {
	}

	public MessageType getConnection() {
		return connection;
	}
}
