/*
 * Carries a widget's type and id as integers plus a data value of type f, as fields 1 to 3 in
 * FIELDS order. The default, the parse result and the builder target are all typed as WidgetData,
 * so getDefault and parseFrom hand back WidgetData instances.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;
import com.google.b.f;

/**
 * Also reached as WidgetData; each of those extends the one before, and every instance is a
 * WidgetData, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.ComponentData.
 */
public class DashboardWidgetDataProto extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"type", Integer.class,
			"id", Integer.class,
			"data", f.class);

	private static final WidgetData DEFAULT = new WidgetData();

	DashboardWidgetDataProto() {
		super(FIELDS);
	}

	public static WidgetData getDefault() {
		return DEFAULT;
	}

	public static DashboardWidgetDataProtoBuilder newBuilder() {
		return new DashboardWidgetDataProtoBuilder(DEFAULT);
	}

	public static WidgetData parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getType() {
		return get(1);
	}

	public int getId() {
		return get(2);
	}

	/**
	 * Field 3, returned as the f type listed in FIELDS.
	 */
	public f getData() {
		return get(3);
	}
}
