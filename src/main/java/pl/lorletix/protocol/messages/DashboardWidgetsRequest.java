/*
 * Holds a widget-list request built from a four-entry field table and one shared default instance.
 * Getters read entries by their 1-based table position, with clientInfo at 1 and the repeated
 * widget entry at 4.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.PhoneWidgets.
 */
public final class DashboardWidgetsRequest extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"sessionId", String.class,
			"widget", DashboardWidgetProto[].class);

	/**
	 * Must stay below FIELDS: static initializers run in text order, so the constructor only sees
	 * the table because it was built first.
	 */
	private static final DashboardWidgetsRequest DEFAULT = new DashboardWidgetsRequest();

	private DashboardWidgetsRequest() {
		super(FIELDS);
	}

	public static DashboardWidgetsRequest getDefault() {
		return DEFAULT;
	}

	public static DashboardWidgetsRequestBuilder newBuilder() {
		return new DashboardWidgetsRequestBuilder(DEFAULT);
	}

	public static DashboardWidgetsRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public String getSessionId() {
		return get(3);
	}

	public List<DashboardWidgetProto> getWidgetList() {
		return get(4);
	}
}
