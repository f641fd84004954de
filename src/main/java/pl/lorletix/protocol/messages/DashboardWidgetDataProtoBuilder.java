/*
 * Sets the type, id and f data value of a widget data message as fields 1 to 3 on a builder typed
 * for WidgetData, starting from the default passed in.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;
import com.google.b.f;

public final class DashboardWidgetDataProtoBuilder extends TableBuilder<WidgetData, DashboardWidgetDataProtoBuilder> {

	DashboardWidgetDataProtoBuilder(WidgetData start) {
		super(start);
	}

	public DashboardWidgetDataProtoBuilder setType(int value) {
		return set(1, value);
	}

	public DashboardWidgetDataProtoBuilder setId(int value) {
		return set(2, value);
	}

	public DashboardWidgetDataProtoBuilder setData(f value) {
		return set(3, value);
	}
}
