/*
 * Builds a route request from a route id, optional start and end checkpoints, a toll-avoidance
 * flag and a route type. The setters fill the fields, and createProtobufObject copies them into
 * the proto together with fresh client info.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dz;

import pl.lorletix.protocol.messages.CheckpointProto;
import pl.lorletix.protocol.messages.ClientInfoProto;
import pl.lorletix.protocol.messages.RouteRequestProto;
import pl.lorletix.protocol.messages.RouteRequestProtoBuilder;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.ClientInfoRequest;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;

public class RouteRequestMessage extends RequestMessage {

	/**
	 * Sent even when never set, in which case it goes out as 0.
	 */
	private int routeId;

	private Checkpoint startCheckpoint;

	private Checkpoint endCheckpoint;

	private boolean noToll;

	/**
	 * Defaults to QUICKEST. Calling setRouteType(null) would make getCode throw
	 * NullPointerException when the request is built.
	 */
	private RouteType routeType = RouteType.QUICKEST;

	@Override
	public dz createProtobufObject() {

		RouteRequestProtoBuilder builder = RouteRequestProto.newBuilder();

		builder.setClientInfo((ClientInfoProto)new ClientInfoRequest().createProtobufObject());
		builder.setRouteId(routeId);
		builder.setNoToll(noToll);
		builder.setRouteType(routeType.getCode());

		// Checkpoints are optional. A null start or end leaves that proto field unset, so a
		// request may carry one end, both ends or neither.
		if (startCheckpoint != null) {
			builder.setStartCheckpoint((CheckpointProto)startCheckpoint.createProtobufObject());
		}

		if (endCheckpoint != null) {
			builder.setEndCheckpoint((CheckpointProto)endCheckpoint.createProtobufObject());
		}

		return builder.build();
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public void setStartCheckpoint(Checkpoint startCheckpoint) {
		this.startCheckpoint = startCheckpoint;
	}

	public void setEndCheckpoint(Checkpoint endCheckpoint) {
		this.endCheckpoint = endCheckpoint;
	}

	public void setNoToll(boolean noToll) {
		this.noToll = noToll;
	}

	public void setRouteType(RouteType routeType) {
		this.routeType = routeType;
	}

}
