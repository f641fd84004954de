/*
 * Builds a request that lists POI ids alongside client info, and switches itself to the
 * SOCKET_KAFKA connection type at construction. Callers hand the ids in with setPoiIds before
 * createProtobufObject. With no ids set, the request carries client info alone.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.PoiIdsRequestProto;
import pl.lorletix.protocol.messages.PoiIdsRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.ConnectionType;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;

public class PoiIdsRequestMessage extends RequestMessage {

	/**
	 * setPoiIds stores the caller's list reference instead of copying it, so later changes by the
	 * caller show up in the next built request. A null list would throw NullPointerException in
	 * the loop below.
	 */
	private List<Integer> poiIds = new ArrayList<Integer>();
	
	public PoiIdsRequestMessage() {
		super();
		// Runs after super(), so it overrides whatever connection type the RequestMessage
		// constructor chose.
		setCommunicationType(ConnectionType.SOCKET_KAFKA);
	}

	@Override
	public dz createProtobufObject() {

		PoiIdsRequestProtoBuilder builder = PoiIdsRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		
		// Each Integer is unboxed here, so a null element throws NullPointerException. Ids are
		// added in list order: for example, [7, 3] adds 7 and then 3.
		for (int id : poiIds) {
			builder.addPoiId(id);
		}
	
		return builder.build();
	}

	public void setPoiIds(List<Integer> poiIds) {
		this.poiIds = poiIds;
	}
	
}
