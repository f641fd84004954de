/*
 * Carries client info, a nick and a repeated list of dashboard widgets as fields 1 to 3 in FIELDS
 * order. The getters read by those positions, and parseFrom and newBuilder both begin from the
 * shared default.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.DashboardWidgets.
 */
public final class DashboardCustomizeRequest extends TableMessage {

	/**
	 * The dashboardWidgets entry is listed with an array class, read back as a List of
	 * DashboardWidgetProto and filled one item at a time by the builder's add.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"clientInfo", ClientInfo.class,
			"nick", String.class,
			"dashboardWidgets", DashboardWidgetProto[].class);

	private static final DashboardCustomizeRequest DEFAULT = new DashboardCustomizeRequest();

	private DashboardCustomizeRequest() {
		super(FIELDS);
	}

	public static DashboardCustomizeRequest getDefault() {
		return DEFAULT;
	}

	public static DashboardCustomizeRequestBuilder newBuilder() {
		return new DashboardCustomizeRequestBuilder(DEFAULT);
	}

	public static DashboardCustomizeRequest parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public ClientInfo getClientInfo() {
		return get(1);
	}

	public String getNick() {
		return get(2);
	}

	public List<DashboardWidgetProto> getDashboardWidgetsList() {
		return get(3);
	}
}
