/*
 * Same three fields in the same order as StatusWithId: integer Status, then StatusText and
 * IdCreandi strings.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class StatusWithIdResponse extends TableMessage implements StatusWithIdResponseOrBuilder {

	/**
	 * Declared before DEFAULT so the table exists when DEFAULT's constructor passes it to super.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"StatusText", String.class,
			"IdCreandi", String.class);

	private static final StatusWithIdResponse DEFAULT = new StatusWithIdResponse();

	private StatusWithIdResponse() {
		super(FIELDS);
	}

	public static StatusWithIdResponse getDefault() {
		return DEFAULT;
	}
}
