/*
 * Holds one integer Status; the private constructor makes DEFAULT the only instance created in
 * this class.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class StatusOnly extends TableMessage implements StatusOnlyOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final StatusOnly DEFAULT = new StatusOnly();

	private StatusOnly() {
		super(FIELDS);
	}

	public static StatusOnly getDefault() {
		return DEFAULT;
	}
}
