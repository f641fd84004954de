/*
 * An error message with a String Message and an Integer ErrorCode, plus a shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class MessageError extends TableMessage implements MessageErrorOrBuilder {

	/**
	 * Text comes first and the code second, the reverse of ErrorMessage's table.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Message", String.class,
			"ErrorCode", Integer.class);

	private static final MessageError DEFAULT = new MessageError();

	private MessageError() {
		super(FIELDS);
	}

	public static MessageError getDefault() {
		return DEFAULT;
	}
}
