/*
 * Builds a request that lists banner types by their numeric codes, with client info attached
 * first.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ClientInfo;
import pl.lorletix.protocol.RouteItems;
import pl.lorletix.protocol.messages.RouteItemsBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.BannerType;

public class BatchRequestMessage extends RequestMessage {
	/**
	 * Starts empty, which yields a message holding client info and no items.
	 */
	private List<BannerType> items = new ArrayList<BannerType>();

	public BatchRequestMessage() {
		// Selects the SOCKET_KAFKA connection type when the message is created.
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {
		RouteItemsBuilder builder = RouteItems.newBuilder();
		builder.setClientInfo((ClientInfo) new ClientInfoRequest().createProtobufObject());
		// Codes are added in list order, one entry for each element, and repeated types are added
		// again.
		for (BannerType bannerType : items) {
			builder.addItems(bannerType.getCode());
		}
		return builder.build();
	}
}
