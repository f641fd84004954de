/*
 * A route response: the route id, checkpoints, a no-toll flag, the route type, segment details and
 * route points of interest. Three of these are repeated fields. The shared DEFAULT backs
 * getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.RouteResponse.
 */
public final class RouteResponseProto extends TableMessage {

	/**
	 * An array class marks a repeated field. checkpoints (2), segmentDetails (5) and routePois (6)
	 * are read back as lists and filled by the builder's add methods.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"routeId", Integer.class,
			"checkpoints", ProtoCheckpoint[].class,
			"noToll", Boolean.class,
			"routeType", Integer.class,
			"segmentDetails", ProtoSegmentDetails[].class,
			"routePois", RoutePoiProto[].class);

	/**
	 * Declared after FIELDS, since constructing DEFAULT passes FIELDS upward.
	 */
	private static final RouteResponseProto DEFAULT = new RouteResponseProto();

	private RouteResponseProto() {
		super(FIELDS);
	}

	public static RouteResponseProto getDefault() {
		return DEFAULT;
	}

	public static RouteResponseProtoBuilder newBuilder() {
		return new RouteResponseProtoBuilder(DEFAULT);
	}

	public static RouteResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getRouteId() {
		return get(1);
	}

	public List<CheckpointProto> getCheckpointsList() {
		return get(2);
	}

	public boolean getNoToll() {
		return get(3);
	}

	public int getRouteType() {
		return get(4);
	}

	public List<SegmentDetailsProto> getSegmentDetailsList() {
		return get(5);
	}

	public List<RoutePoiProto> getRoutePoisList() {
		return get(6);
	}
}
