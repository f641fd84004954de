/*
 * Message with one repeated field, widgets (1), declared as DashboardWidgetDataProto[] in FIELDS
 * and read back as List<WidgetData>. DEFAULT is the starting point for newBuilder and parseFrom,
 * and getDefault returns it unchanged.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.WidgetsOnly.
 */
public final class WidgetDataList extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"widgets", DashboardWidgetDataProto[].class);

	private static final WidgetDataList DEFAULT = new WidgetDataList();

	private WidgetDataList() {
		super(FIELDS);
	}

	public static WidgetDataList getDefault() {
		return DEFAULT;
	}

	public static WidgetDataListBuilder newBuilder() {
		return new WidgetDataListBuilder(DEFAULT);
	}

	public static WidgetDataList parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<WidgetData> getWidgetsList() {
		return get(1);
	}
}
