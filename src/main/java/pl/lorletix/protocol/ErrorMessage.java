/*
 * Describes an error reply: an Integer MessageCode plus ErrorType and ErrorMessage strings, with a
 * shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.TicketResponseErrorProto.
 */
public final class ErrorMessage extends TableMessage implements ErrorMessageOrBuilder {

	/**
	 * The ErrorMessage entry is a String field, not a nested instance of this class.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"MessageCode", Integer.class,
			"ErrorType", String.class,
			"ErrorMessage", String.class);

	private static final ErrorMessage DEFAULT = new ErrorMessage();

	private ErrorMessage() {
		super(FIELDS);
	}

	public static ErrorMessage getDefault() {
		return DEFAULT;
	}
}
