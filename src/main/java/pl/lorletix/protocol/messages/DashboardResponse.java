/*
 * Carries one repeated field, a list of dashboard widgets, read and built through field number 1.
 * parseFrom and newBuilder both start from the shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.WidgetList.
 */
public final class DashboardResponse extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"widgets", DashboardWidgetProto[].class);

	private static final DashboardResponse DEFAULT = new DashboardResponse();

	private DashboardResponse() {
		super(FIELDS);
	}

	public static DashboardResponse getDefault() {
		return DEFAULT;
	}

	public static DashboardResponseBuilder newBuilder() {
		return new DashboardResponseBuilder(DEFAULT);
	}

	public static DashboardResponse parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	/**
	 * The list is typed as Widget, while FIELDS and the builder name DashboardWidgetProto;
	 * DashboardWidgetProto's own default and parse result are typed as Widget.
	 */
	public List<Widget> getWidgetsList() {
		return get(1);
	}
}
