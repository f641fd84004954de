/*
 * Reply with an integer Status, a StatusText string and an IdCreandi string, the same three fields
 * StatusWithIdResponse lists.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.UnregisteredRegisterResponseProto.
 */
public final class StatusWithId extends TableMessage implements StatusWithIdOrBuilder {

	/**
	 * Status comes first and is the only numeric field; both other fields are strings.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"StatusText", String.class,
			"IdCreandi", String.class);

	private static final StatusWithId DEFAULT = new StatusWithId();

	private StatusWithId() {
		super(FIELDS);
	}

	public static StatusWithId getDefault() {
		return DEFAULT;
	}
}
