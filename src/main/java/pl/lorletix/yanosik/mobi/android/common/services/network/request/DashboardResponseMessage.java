/*
 * Parses a DashboardResponse from bytes and wraps each protocol Widget in a DashboardWidget,
 * keeping the order of the payload.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.DashboardResponse;
import pl.lorletix.protocol.messages.Widget;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;

public class DashboardResponseMessage extends NetworkMessage {

	private List<DashboardWidget> widgets = new ArrayList<DashboardWidget>();

	@Override
	public void decode(byte[] bytes) throws dw {
		DashboardResponse dynamicAreaResponse = DashboardResponse.parseFrom(bytes);

		// A new list replaces the old one, so decoding twice keeps only the widgets of the last
		// payload. Before any decode, getWidgets returns an empty list.
		widgets = new ArrayList<DashboardWidget>();
		for (Widget protocolWidget : dynamicAreaResponse.getWidgetsList()) {
			DashboardWidget widget = new DashboardWidget(protocolWidget);
			widgets.add(widget);
		}

	}

	public List<DashboardWidget> getWidgets() {
		return widgets;
	}

	@Override
	public String toString() {
		return "DashboardResponseMessage [widgets=" + widgets + "]";
	}

}
