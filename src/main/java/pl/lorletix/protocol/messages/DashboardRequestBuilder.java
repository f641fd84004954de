/*
 * Sets client info, nick and the logged-in flag of a DashboardRequest as fields 1 to 3, the same
 * numbers its getters read, beginning from the default that newBuilder supplies.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardRequestBuilder extends TableBuilder<DashboardRequest, DashboardRequestBuilder> {

	DashboardRequestBuilder(DashboardRequest start) {
		super(start);
	}

	public DashboardRequestBuilder setClientInfo(ClientInfo value) {
		return set(1, value);
	}

	public DashboardRequestBuilder setNick(String value) {
		return set(2, value);
	}

	public DashboardRequestBuilder setLoggedIn(boolean value) {
		return set(3, value);
	}
}
