/*
 * Builds a request that sends a list of dashboard widgets over SOCKET_KAFKA. The request also
 * carries fresh client info, a session ID and a nick. The caller sets widgets, session ID and nick
 * through setters before createProtobufObject runs. That method converts each DashboardWidget with
 * its own createProtobufObject and adds the results in list order.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.List;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.DashboardWidgetsRequest;
import pl.lorletix.protocol.messages.DashboardWidgetsRequestBuilder;
import pl.lorletix.protocol.messages.Widget;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.DashboardWidget;

public class DashboardWidgetsRequestMessage extends RequestMessage {

	private String nick;
	private String sessionId;
	/**
	 * Starts as null, and createProtobufObject iterates it without a check. setWidgets must
	 * therefore be called first, or encoding throws NullPointerException.
	 */
	private List<DashboardWidget> widgets;

	public DashboardWidgetsRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		DashboardWidgetsRequestBuilder dynamicAreaRequest = DashboardWidgetsRequest.newBuilder();

		dynamicAreaRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());

		dynamicAreaRequest.setSessionId(sessionId);

		dynamicAreaRequest.setNick(nick);

		// An empty list adds no widgets, leaving only client info, session ID and nick in the
		// request.
		for (DashboardWidget widget : widgets) {
			dynamicAreaRequest.addWidget((Widget) widget.createProtobufObject());
		}

		return dynamicAreaRequest.build();
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setWidgets(List<DashboardWidget> widgets) {
		this.widgets = widgets;
	}

	@Override
	public String toString() {
		return "DashboardWidgetsRequestMessage [nick=" + nick + ", widgets=" + widgets + "]";
	}
}
