/*
 * Describes a component by Integer Type and Id plus three Boolean flags, Movable, Closable and
 * Enabled; DashboardWidgets nests it as a ComponentIdentity[] sequence.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.DashboardWidgetProto.
 */
public final class ComponentIdentity extends TableMessage implements ComponentIdentityOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"Type", Integer.class,
			"Id", Integer.class,
			"Movable", Boolean.class,
			"Closable", Boolean.class,
			"Enabled", Boolean.class);

	private static final ComponentIdentity DEFAULT = new ComponentIdentity();

	private ComponentIdentity() {
		super(FIELDS);
	}

	public static ComponentIdentity getDefault() {
		return DEFAULT;
	}
}
