/*
 * Holds an Integer Type and Id with a Data field typed f, so the payload stays as f rather than a
 * specific message type declared here.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.f;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardWidgetDataProto.
 */
public final class ComponentData extends TableMessage implements ComponentDataOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Type", Integer.class,
			"Id", Integer.class,
			"Data", f.class);

	private static final ComponentData DEFAULT = new ComponentData();

	private ComponentData() {
		super(FIELDS);
	}

	public static ComponentData getDefault() {
		return DEFAULT;
	}
}
