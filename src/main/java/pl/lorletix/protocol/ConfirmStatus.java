/*
 * Holds a single Integer Status, the same one-field table as AccountIdStatus and ActionStatus,
 * behind a private constructor.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ConfirmStatus extends TableMessage implements ConfirmStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final ConfirmStatus DEFAULT = new ConfirmStatus();

	private ConfirmStatus() {
		super(FIELDS);
	}

	public static ConfirmStatus getDefault() {
		return DEFAULT;
	}
}
