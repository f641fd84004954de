/*
 * Decodes a route response into its route id, checkpoints, toll flag, route type, segment details
 * and the POIs along the route. decode converts each repeated proto entry into its model class and
 * keeps the payload's order. The getters then hand out the internal lists directly.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.CheckpointProto;
import pl.lorletix.protocol.messages.RoutePoiProto;
import pl.lorletix.protocol.messages.RouteResponseProto;
import pl.lorletix.protocol.messages.SegmentDetailsProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.Checkpoint;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.RoutePoi;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.SegmentDetails;
import pl.lorletix.yanosik.mobi.android.common.services.network.types.RouteType;

public class RouteResponseMessage extends NetworkMessage {

	private int routeId;

	/**
	 * The three lists start empty and decode appends to them. Repeated decode calls on one
	 * instance therefore accumulate entries, and callers receive these lists themselves, not
	 * copies.
	 */
	private List<Checkpoint> checkpoints = new ArrayList<Checkpoint>();

	private boolean noToll;

	private RouteType routeType;

	private List<SegmentDetails> segmentDetails = new ArrayList<SegmentDetails>();

	private List<RoutePoi> routePois = new ArrayList<RoutePoi>();

	@Override
	public void decode(byte[] data) throws dw {

		RouteResponseProto response = RouteResponseProto.parseFrom(data);
		this.routeId = response.getRouteId();

		for (CheckpointProto checkpoint : response.getCheckpointsList()) {
			checkpoints.add(new Checkpoint(checkpoint));
		}

		this.noToll = response.getNoToll();
		// The numeric route type code from the payload is mapped back to the RouteType enum. What
		// an unknown code produces depends on RouteType.fromCode.
		this.routeType = RouteType.fromCode(response.getRouteType());

		for (SegmentDetailsProto details : response.getSegmentDetailsList()) {
			segmentDetails.add(new SegmentDetails(details));
		}

		for (RoutePoiProto poi : response.getRoutePoisList()) {
			routePois.add(new RoutePoi(poi));
		}

	}

	public int getRouteId() {
		return routeId;
	}

	/**
	 * Returns the live list, so changes a caller makes alter this message's state.
	 */
	public List<Checkpoint> getCheckpoints() {
		return checkpoints;
	}

	public List<SegmentDetails> getSegmentDetails() {
		return segmentDetails;
	}
	
	public List<RoutePoi> getRoutePois() {
		return routePois;
	}
	
	@Override
	public String toString() {
		return "RouteResponseMessage [routeId=" + routeId + ", checkpoints="
				+ checkpoints + ", noToll=" + noToll + ", routeType="
				+ routeType + ", segmentDetails=" + segmentDetails
				+ ", routePois=" + routePois + "]";
	}
	
	
}
