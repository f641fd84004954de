/*
 * Pairs an integer Status with a Reason string; DEFAULT, built after FIELDS, is what every
 * getDefault call returns.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class StatusReason extends TableMessage implements StatusReasonOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class,
			"Reason", String.class);

	private static final StatusReason DEFAULT = new StatusReason();

	private StatusReason() {
		super(FIELDS);
	}

	public static StatusReason getDefault() {
		return DEFAULT;
	}
}
