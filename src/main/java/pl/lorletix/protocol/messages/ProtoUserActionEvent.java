/*
 * Carries an integer action in slot 1 and a detail string in slot 2, numbered by their FIELDS
 * order. The open class and package-private constructor let UserActionEventProto extend it. The
 * single DEFAULT is built as that subtype so getDefault can return it under that type, and
 * parseFrom also declares UserActionEventProto.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as UserActionEventProto; each of those extends the one before, and every instance
 * is a UserActionEventProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.TypeDescription.
 */
public class ProtoUserActionEvent extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"action", Integer.class,
			"detail", String.class);

	private static final UserActionEventProto DEFAULT = new UserActionEventProto();

	ProtoUserActionEvent() {
		super(FIELDS);
	}

	public static UserActionEventProto getDefault() {
		return DEFAULT;
	}

	public static ProtoUserActionEventBuilder newBuilder() {
		return new ProtoUserActionEventBuilder(DEFAULT);
	}

	public static UserActionEventProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getAction() {
		return get(1);
	}

	public String getDetail() {
		return get(2);
	}
}
