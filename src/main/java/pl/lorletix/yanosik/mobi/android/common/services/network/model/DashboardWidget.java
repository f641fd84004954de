/*
 * Wraps one dashboard widget descriptor received as a DashboardWidgetProto, mapping its numeric
 * type to a WidgetType, and re-encodes the same five values into a proto on request.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.DashboardWidgetProto;
import pl.lorletix.protocol.messages.DashboardWidgetProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

public class DashboardWidget extends RequestMessage {

	private WidgetType type;
	private int widgetId;
	private boolean movable;
	private boolean closable;
	private boolean enabled;

	/**
	 * There are no setters, so the values fixed here are exactly what createProtobufObject sends
	 * back.
	 */
	public DashboardWidget(DashboardWidgetProto w) {
		// fromCode turns the wire code into the enum and createProtobufObject reverses it with
		// getCode, so both must agree for the type to survive a round trip.
		this.type = WidgetType.fromCode(w.getType());
		this.widgetId = w.getId();
		this.movable = w.getMovable();
		this.closable = w.getClosable();
		this.enabled = w.getEnabled();
	}

	public WidgetType getType() {
		return type;
	}

	public int getWidgetId() {
		return widgetId;
	}

	public boolean getMovable() {
		return movable;
	}

	public boolean getClosable() {
		return closable;
	}

	public boolean getEnabled() {
		return enabled;
	}

	@Override
	public dz createProtobufObject() {
		DashboardWidgetProtoBuilder builder = DashboardWidgetProto.newBuilder();
		builder.setType(type.getCode());
		builder.setId(widgetId);
		builder.setMovable(movable);
		builder.setClosable(closable);
		builder.setEnabled(enabled);
		return builder.build();
	}

	@Override
	public String toString() {
		return "DashboardWidget [type=" + type + ", id=" + widgetId + ", movable=" + movable + ", closable=" + closable + ", enabled=" + enabled + "]";
	}

}
