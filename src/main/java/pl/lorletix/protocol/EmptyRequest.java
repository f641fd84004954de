/*
 * A request message with no fields at all, exposed through one shared default.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class EmptyRequest extends TableMessage implements EmptyRequestOrBuilder {

	/**
	 * Given no name/type pairs, unlike every other table here.
	 */
	static final FieldTable FIELDS = new FieldTable();

	private static final EmptyRequest DEFAULT = new EmptyRequest();

	private EmptyRequest() {
		super(FIELDS);
	}

	public static EmptyRequest getDefault() {
		return DEFAULT;
	}
}
