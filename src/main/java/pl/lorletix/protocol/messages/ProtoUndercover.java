/*
 * Pairs an integer type in slot 1 with a nested CoordinatesProto in slot 2. The open class and
 * package-private constructor let UndercoverProto extend it. The shared default, getDefault and
 * parseFrom all use the UndercoverProto type.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as UndercoverProto; each of those extends the one before, and every instance is a
 * UndercoverProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.TypeCoordinates.
 */
public class ProtoUndercover extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"type", Integer.class,
			"coordinates", CoordinatesProto.class);

	private static final UndercoverProto DEFAULT = new UndercoverProto();

	ProtoUndercover() {
		super(FIELDS);
	}

	public static UndercoverProto getDefault() {
		return DEFAULT;
	}

	public static ProtoUndercoverBuilder newBuilder() {
		return new ProtoUndercoverBuilder(DEFAULT);
	}

	public static UndercoverProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getType() {
		return get(1);
	}

	/**
	 * Returns the nested message as CoordinatesProto, the type FIELDS declares.
	 */
	public CoordinatesProto getCoordinates() {
		return get(2);
	}
}
