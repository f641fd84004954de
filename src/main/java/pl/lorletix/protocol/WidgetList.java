/*
 * Declares a one-field message whose Widgets entry is typed as a ComponentIdentity array;
 * getDefault returns the one instance created at class load.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardResponse.
 */
public final class WidgetList extends TableMessage implements WidgetListOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Widgets", ComponentIdentity[].class);

	private static final WidgetList DEFAULT = new WidgetList();

	private WidgetList() {
		super(FIELDS);
	}

	public static WidgetList getDefault() {
		return DEFAULT;
	}
}
