/*
 * Builder for WidgetDataList; each addWidgets call appends one widget to field 1 and returns the
 * builder.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class WidgetDataListBuilder extends TableBuilder<WidgetDataList, WidgetDataListBuilder> {

	WidgetDataListBuilder(WidgetDataList start) {
		super(start);
	}

	public WidgetDataListBuilder addWidgets(DashboardWidgetDataProto value) {
		return add(1, value);
	}
}
