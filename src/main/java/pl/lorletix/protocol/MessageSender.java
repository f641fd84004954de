/*
 * Carries an AppStartupRequest header, ReceiverNick, a Long ReceiverId and SenderNick.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class MessageSender extends TableMessage implements MessageSenderOrBuilder {

	/**
	 * The receiver is named both by nick and by Long id; the sender only by nick.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"ReceiverNick", String.class,
			"ReceiverId", Long.class,
			"SenderNick", String.class);

	private static final MessageSender DEFAULT = new MessageSender();

	private MessageSender() {
		super(FIELDS);
	}

	public static MessageSender getDefault() {
		return DEFAULT;
	}
}
