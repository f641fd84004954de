/*
 * Holds two String fields, a CategoryMessage value that shares the class name and a Message, with
 * no nested header.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class CategoryMessage extends TableMessage implements CategoryMessageOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"CategoryMessage", String.class,
			"Message", String.class);

	private static final CategoryMessage DEFAULT = new CategoryMessage();

	private CategoryMessage() {
		super(FIELDS);
	}

	public static CategoryMessage getDefault() {
		return DEFAULT;
	}
}
