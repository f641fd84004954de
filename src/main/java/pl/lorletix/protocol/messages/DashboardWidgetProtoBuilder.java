/*
 * Fluent builder for Widget messages: each setter stores its argument under a fixed field number
 * from 1 to 5 and returns the builder so calls chain.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class DashboardWidgetProtoBuilder extends TableBuilder<Widget, DashboardWidgetProtoBuilder> {

	/**
	 * Package-private, so only code in this package can create one.
	 */
	DashboardWidgetProtoBuilder(Widget start) {
		super(start);
	}

	public DashboardWidgetProtoBuilder setType(int value) {
		return set(1, value);
	}

	public DashboardWidgetProtoBuilder setId(int value) {
		return set(2, value);
	}

	public DashboardWidgetProtoBuilder setMovable(boolean value) {
		return set(3, value);
	}

	public DashboardWidgetProtoBuilder setClosable(boolean value) {
		return set(4, value);
	}

	public DashboardWidgetProtoBuilder setEnabled(boolean value) {
		return set(5, value);
	}
}
