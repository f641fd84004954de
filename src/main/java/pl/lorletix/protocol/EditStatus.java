/*
 * Defines a message holding one Integer field, EditStatus, plus its shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class EditStatus extends TableMessage implements EditStatusOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"EditStatus", Integer.class);

	private static final EditStatus DEFAULT = new EditStatus();

	/**
	 * Private, so DEFAULT is the only instance this class creates.
	 */
	private EditStatus() {
		super(FIELDS);
	}

	public static EditStatus getDefault() {
		return DEFAULT;
	}
}
