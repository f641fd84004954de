/*
 * Message with a single string field, text, numbered 1. newBuilder and parseFrom both start from
 * the shared DEFAULT instance, which getDefault also returns; a parse failure is thrown as dw.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

public final class TextResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"text", String.class);

	private static final TextResponse DEFAULT = new TextResponse();

	private TextResponse() {
		super(FIELDS);
	}

	public static TextResponse getDefault() {
		return DEFAULT;
	}

	public static TextResponseBuilder newBuilder() {
		return new TextResponseBuilder(DEFAULT);
	}

	public static TextResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getText() {
		return get(1);
	}
}
