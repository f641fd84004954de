/*
 * Wraps a single Integer Action field in a message whose only instance here is the DEFAULT
 * returned by getDefault.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class ActionRequest extends TableMessage implements ActionRequestOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Action", Integer.class);

	private static final ActionRequest DEFAULT = new ActionRequest();

	private ActionRequest() {
		super(FIELDS);
	}

	public static ActionRequest getDefault() {
		return DEFAULT;
	}
}
