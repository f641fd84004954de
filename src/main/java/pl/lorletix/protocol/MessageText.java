/*
 * A text message with Text, Url and Title strings and an Integer MessageType.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoTextMessage.
 */
public final class MessageText extends TableMessage implements MessageTextOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Text", String.class,
			"Url", String.class,
			"Title", String.class,
			"MessageType", Integer.class);

	/**
	 * Built once after FIELDS; getDefault hands out this same object every time.
	 */
	private static final MessageText DEFAULT = new MessageText();

	private MessageText() {
		super(FIELDS);
	}

	public static MessageText getDefault() {
		return DEFAULT;
	}
}
