/*
 * Holds widget content received in a DashboardWidgetDataProto: its type, id and payload, kept
 * exactly as taken from the proto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;
import com.google.b.f;

import pl.lorletix.protocol.messages.DashboardWidgetDataProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.WidgetType;

public class DashboardWidgetData extends RequestMessage {
	
	private WidgetType type;
	private int widgetId;
	private f data;
	
	public DashboardWidgetData(DashboardWidgetDataProto wd) {
		// The type is kept only for toString; no getter exposes it.
		this.type = WidgetType.fromCode(wd.getType());
		this.widgetId = wd.getId();
		this.data = wd.getData();
	}

	public int getWidgetId() {
		return widgetId;
	}

	public f getData() {
		return data;
	}

	@Override
	public dz createProtobufObject() {
		// Always null: this type only carries incoming data and has no outgoing form.
		return null;
	}
	
	@Override
	public String toString() {
		return "DashboardWidgetData [type=" + type + ", id=" + widgetId + ", data="+ data+"]";
	}

}
