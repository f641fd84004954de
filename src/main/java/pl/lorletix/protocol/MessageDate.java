/*
 * Carries an AppStartupRequest header, a Long CreandiId and a Long MessageDate.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.AutostopGetMessagesRequest.
 */
public final class MessageDate extends TableMessage implements MessageDateOrBuilder {

	/**
	 * CreandiId repeats GcmRegistration's entry, same name and Long type; MessageDate is a second
	 * Long.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Header", AppStartupRequest.class,
			"CreandiId", Long.class,
			"MessageDate", Long.class);

	private static final MessageDate DEFAULT = new MessageDate();

	private MessageDate() {
		super(FIELDS);
	}

	public static MessageDate getDefault() {
		return DEFAULT;
	}
}
