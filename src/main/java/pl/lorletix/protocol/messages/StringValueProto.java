/*
 * A one-field message holding a single string, read with getValue from field 1. Its shared DEFAULT
 * is a StringMessageProto, which getDefault returns, newBuilder starts from and parseFrom decodes
 * against.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as StringMessageProto; each of those extends the one before, and every instance is
 * a StringMessageProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.LanguageCodeMessage.
 */
public class StringValueProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"value", String.class);

	/**
	 * Must stay below FIELDS. Creating this StringMessageProto runs the StringValueProto
	 * constructor, which passes FIELDS, so FIELDS has to be set already.
	 */
	private static final StringMessageProto DEFAULT = new StringMessageProto();

	/**
	 * Package-private rather than private so StringMessageProto can call it.
	 */
	StringValueProto() {
		super(FIELDS);
	}

	public static StringMessageProto getDefault() {
		return DEFAULT;
	}

	public static StringValueProtoBuilder newBuilder() {
		return new StringValueProtoBuilder(DEFAULT);
	}

	public static StringMessageProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getValue() {
		return get(1);
	}
}
