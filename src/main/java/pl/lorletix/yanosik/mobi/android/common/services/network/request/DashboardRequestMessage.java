/*
 * Builds a dashboard request sent over the SOCKET_KAFKA connection type. It combines fresh client
 * info, the nick set by the caller and the current login state from ActivationState.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.messages.DashboardRequest;
import pl.lorletix.protocol.messages.DashboardRequestBuilder;
import pl.lorletix.yanosik.mobi.android.common.ActivationState;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class DashboardRequestMessage extends RequestMessage {

	private String nick;

	public DashboardRequestMessage() {
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		DashboardRequestBuilder dynamicAreaRequest = DashboardRequest.newBuilder();

		// A new ClientInfoRequest is built on each call, so the client info reflects the moment of
		// encoding rather than of construction.
		dynamicAreaRequest.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());

		// nick starts as null, so setNick should be called before encoding.
		dynamicAreaRequest.setNick(nick);

		// loggedIn is set in both branches, so the request always carries the login state read at
		// encode time.
		if (ActivationState.getInstance().isLoggedIn()) {
			dynamicAreaRequest.setLoggedIn(true);
		} else {
			dynamicAreaRequest.setLoggedIn(false);
		}
		return dynamicAreaRequest.build();
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	@Override
	public String toString() {
		return "DashboardRequestMessage [nick=" + nick + "]";
	}

}
