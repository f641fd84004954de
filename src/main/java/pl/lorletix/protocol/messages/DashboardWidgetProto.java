/*
 * Carries a dashboard widget's type and id as integers and three flags, movable, closable and
 * enabled, as fields 1 to 5 in FIELDS order. The default, parse result and builder target are
 * typed as Widget, so getDefault and parseFrom return Widget instances.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

/**
 * Also reached as DashboardWidgetItem and Widget; each of those extends the one before, and every
 * instance is a Widget, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.ComponentIdentity.
 */
public class DashboardWidgetProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"type", Integer.class,
			"id", Integer.class,
			"movable", Boolean.class,
			"closable", Boolean.class,
			"enabled", Boolean.class);

	/**
	 * Built when the class loads and after FIELDS, so the constructor it runs already has the
	 * table to pass to the superclass.
	 */
	private static final Widget DEFAULT = new Widget();

	DashboardWidgetProto() {
		super(FIELDS);
	}

	public static Widget getDefault() {
		return DEFAULT;
	}

	public static DashboardWidgetProtoBuilder newBuilder() {
		return new DashboardWidgetProtoBuilder(DEFAULT);
	}

	public static Widget parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getType() {
		return get(1);
	}

	public int getId() {
		return get(2);
	}

	public boolean getMovable() {
		return get(3);
	}

	public boolean getClosable() {
		return get(4);
	}

	public boolean getEnabled() {
		return get(5);
	}
}
