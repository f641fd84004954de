/*
 * Parses a WidgetDataList and wraps each WidgetData in a DashboardWidgetData, keeping payload
 * order. getWidgets returns the same ArrayList the object holds.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;

import pl.lorletix.protocol.messages.WidgetData;
import pl.lorletix.protocol.messages.WidgetDataList;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidgetData;

public class RecommendationWidgetResponseMessage extends NetworkMessage {

	private ArrayList<DashboardWidgetData> widgets = new ArrayList<DashboardWidgetData>();

	public RecommendationWidgetResponseMessage() {
	}

	@Override
	public void decode(byte[] bytes) throws dw {
		WidgetDataList widgetsList = WidgetDataList.parseFrom(bytes);

		// Appends to the list created with the object, so a second decode adds entries after the
		// first ones. An empty payload leaves it empty.
		for (WidgetData widget : widgetsList.getWidgetsList()) {
			widgets.add(new DashboardWidgetData(widget));
		}
	}

	public ArrayList<DashboardWidgetData> getWidgets() {
		return widgets;
	}

	@Override
	public String toString() {
		return "RecommendationWidgetResponseMessage [widgets=" + widgets + "]";
	}
}
