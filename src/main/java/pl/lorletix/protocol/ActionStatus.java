/*
 * Describes a one-field message holding an Integer Status, the same field list as AccountIdStatus
 * and ConfirmStatus.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ActionStatus extends TableMessage implements ActionStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Status", Integer.class);

	private static final ActionStatus DEFAULT = new ActionStatus();

	private ActionStatus() {
		super(FIELDS);
	}

	public static ActionStatus getDefault() {
		return DEFAULT;
	}
}
