/*
 * Declares a one-field message whose Widgets entry is typed as a ComponentData array, differing
 * from WidgetList only in that element type.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.WidgetDataList.
 */
public final class WidgetsOnly extends TableMessage implements WidgetsOnlyOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Widgets", ComponentData[].class);

	private static final WidgetsOnly DEFAULT = new WidgetsOnly();

	private WidgetsOnly() {
		super(FIELDS);
	}

	public static WidgetsOnly getDefault() {
		return DEFAULT;
	}
}
