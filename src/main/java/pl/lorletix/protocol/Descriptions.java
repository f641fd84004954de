/*
 * Holds a single String[] field, Descriptions, so one message carries a sequence of strings and
 * nothing else.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

public final class Descriptions extends TableMessage implements DescriptionsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Descriptions", String[].class);

	private static final Descriptions DEFAULT = new Descriptions();

	private Descriptions() {
		super(FIELDS);
	}

	public static Descriptions getDefault() {
		return DEFAULT;
	}
}
