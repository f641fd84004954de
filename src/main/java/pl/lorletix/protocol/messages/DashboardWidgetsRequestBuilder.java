/*
 * Builds DashboardWidgetsRequest by field number in the message table's order. The three single
 * entries go through set, while each addWidget call appends one more widget to the repeated entry
 * at 4.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardWidgetsRequestBuilder extends TableBuilder<DashboardWidgetsRequest, DashboardWidgetsRequestBuilder> {

	DashboardWidgetsRequestBuilder(DashboardWidgetsRequest start) {
		super(start);
	}

	public DashboardWidgetsRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public DashboardWidgetsRequestBuilder setNick(String value) {
		return set(2, value);
	}

	public DashboardWidgetsRequestBuilder setSessionId(String value) {
		return set(3, value);
	}

	public DashboardWidgetsRequestBuilder addWidget(DashboardWidgetProto value) {
		return add(4, value);
	}
}
