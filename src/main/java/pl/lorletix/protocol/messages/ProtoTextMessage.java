/*
 * Describes a message of three strings, text, url and sender, plus an integer type, each in the
 * slot numbered by its FIELDS position. The open class and package-private constructor let
 * TextMessageProto extend it, so the shared default and parseFrom results are TextMessageProto.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as TextMessageProto; each of those extends the one before, and every instance is a
 * TextMessageProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.MessageText.
 */
public class ProtoTextMessage extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"text", String.class,
			"url", String.class,
			"sender", String.class,
			"type", Integer.class);

	/**
	 * One instance, shared by getDefault, newBuilder and parseFrom.
	 */
	private static final TextMessageProto DEFAULT = new TextMessageProto();

	ProtoTextMessage() {
		super(FIELDS);
	}

	public static TextMessageProto getDefault() {
		return DEFAULT;
	}

	public static ProtoTextMessageBuilder newBuilder() {
		return new ProtoTextMessageBuilder(DEFAULT);
	}

	public static TextMessageProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public String getText() {
		return get(1);
	}

	public String getUrl() {
		return get(2);
	}

	public String getSender() {
		return get(3);
	}

	public int getType() {
		return get(4);
	}
}
