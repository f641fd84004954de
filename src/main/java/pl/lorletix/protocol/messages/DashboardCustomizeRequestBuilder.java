/*
 * Sets client info and nick as fields 1 and 2 of a DashboardCustomizeRequest and appends widgets
 * to field 3 one at a time, starting from the default that newBuilder passes in.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardCustomizeRequestBuilder extends TableBuilder<DashboardCustomizeRequest, DashboardCustomizeRequestBuilder> {

	DashboardCustomizeRequestBuilder(DashboardCustomizeRequest start) {
		super(start);
	}

	public DashboardCustomizeRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public DashboardCustomizeRequestBuilder setNick(String value) {
		return set(2, value);
	}

	public DashboardCustomizeRequestBuilder addDashboardWidgets(DashboardWidgetProto value) {
		return add(3, value);
	}
}
