/*
 * Builds the request that saves a dashboard layout. Callers set a nick and a list of
 * DashboardWidget objects. createProtobufObject then converts each widget into a protocol item and
 * adds it after the client info and nick.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.List;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.DashboardCustomizeRequest;
import pl.lorletix.protocol.messages.DashboardCustomizeRequestBuilder;
import pl.lorletix.protocol.messages.DashboardWidgetItem;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;

public class DashboardCustomizeRequestMessage extends RequestMessage {
	private String nick;
	/**
	 * Stored by reference from setDashboardWidgets, so any change the caller makes to the list
	 * before sending shows up in the message.
	 */
	private List<DashboardWidget> dashboardWidgets;

	public DashboardCustomizeRequestMessage() {
		// Selects the SOCKET_KAFKA connection type for every instance.
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		DashboardCustomizeRequestBuilder builder = DashboardCustomizeRequest.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		builder.setNick(nick);
		// Widgets are added in list order. The list is iterated without a null check, so it must
		// be set before this call.
		for (DashboardWidget dashboardWidget : dashboardWidgets) {
			builder.addDashboardWidgets((DashboardWidgetItem) dashboardWidget.createProtobufObject());
		}
		return builder.build();
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setDashboardWidgets(List<DashboardWidget> dashboardWidgets) {
		this.dashboardWidgets = dashboardWidgets;
	}

	@Override
	public String toString() {
		return "DashboardCustomizeRequestMessage [nick=" + nick + ", dashboardWidgets=" + dashboardWidgets + "]";
	}
}
