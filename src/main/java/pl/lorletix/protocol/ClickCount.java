/*
 * Records two Integer fields, TypeClick and CountClick, so one message pairs a click type code
 * with a count for that type.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.ProtoActivityStat.
 */
public final class ClickCount extends TableMessage implements ClickCountOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"TypeClick", Integer.class,
			"CountClick", Integer.class);

	private static final ClickCount DEFAULT = new ClickCount();

	private ClickCount() {
		super(FIELDS);
	}

	public static ClickCount getDefault() {
		return DEFAULT;
	}
}
