/*
 * Appends dashboard widgets to field 1 of a DashboardResponse one at a time, starting from the
 * default message.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardResponseBuilder extends TableBuilder<DashboardResponse, DashboardResponseBuilder> {

	DashboardResponseBuilder(DashboardResponse start) {
		super(start);
	}

	public DashboardResponseBuilder addWidgets(DashboardWidgetProto value) {
		return add(1, value);
	}
}
