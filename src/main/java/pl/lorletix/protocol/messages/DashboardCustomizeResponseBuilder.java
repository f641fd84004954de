/*
 * Sets the status flag and reason of a DashboardCustomizeResponse as fields 1 and 2, starting from
 * the message passed in, and returns itself so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardCustomizeResponseBuilder extends TableBuilder<DashboardCustomizeResponse, DashboardCustomizeResponseBuilder> {

	DashboardCustomizeResponseBuilder(DashboardCustomizeResponse start) {
		super(start);
	}

	public DashboardCustomizeResponseBuilder setStatus(boolean value) {
		return set(1, value);
	}

	public DashboardCustomizeResponseBuilder setReason(String value) {
		return set(2, value);
	}
}
