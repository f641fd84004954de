/*
 * Represents one point on a route: coordinates, time, distance, id, finish flag, colour and
 * optional NaviInfo. It is read from a ProtoCheckpoint or built through setters, and
 * createProtobufObject converts it back. A SegmentDetails object can be attached afterwards; it is
 * kept only in memory and never goes into or comes out of the proto.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import com.google.b.dz;

import pl.lorletix.protocol.messages.ProtoCheckpoint;
import pl.lorletix.protocol.messages.ProtoCheckpointBuilder;
import pl.lorletix.protocol.messages.ProtoCoordinates;
import pl.lorletix.protocol.messages.ProtoNaviInfo;
import pl.lorletix.yanosik.mobi.android.common.services.network.RequestMessage;

public class Checkpoint extends RequestMessage {

	private Coordinates coordinates;

	private int time;

	private int distance;

	private int id;

	private boolean finish;

	private NaviInfo naviInfo;

	/**
	 * Default colour for checkpoints made with the no-argument constructor; the proto constructor
	 * replaces it with the received value.
	 */
	private int color = 0xFF888888;

	/**
	 * Marked transient, so Java serialization skips it; hasSegmentDetails tells callers whether
	 * one has been attached.
	 */
	private transient SegmentDetails segmentDetails;

	public Checkpoint() {
	}

	public Checkpoint(ProtoCheckpoint protoObject) {
		this.coordinates = new Coordinates(protoObject.getCoordinates());
		this.time = protoObject.getTime();
		this.distance = protoObject.getDistance();
		this.id = protoObject.getId();
		this.finish = protoObject.getFinish();
		this.color = protoObject.getColor();
		// NaviInfo is optional in the proto and stays null when absent, while coordinates are
		// always wrapped.
		if (protoObject.hasNaviInfo()) {
			this.naviInfo = new NaviInfo(protoObject.getNaviInfo());
		}

	}

	@Override
	public dz createProtobufObject() {
		ProtoCheckpointBuilder b = ProtoCheckpoint.newBuilder();

		// coordinates must be non-null here because it is converted without a check; naviInfo is
		// the only part that may be missing.
		b.setCoordinates((ProtoCoordinates) coordinates.createProtobufObject());
		b.setTime(time);
		b.setDistance(distance);
		b.setId(id);
		b.setFinish(finish);
		b.setColor(color);
		if (naviInfo != null) {
			b.setNaviInfo((ProtoNaviInfo) naviInfo.createProtobufObject());
		}

		return b.build();
	}


	public boolean hasSegmentDetails() {
		return (segmentDetails != null);
	}

	public void setSegmentDetails(SegmentDetails segmentDetails) {
		this.segmentDetails = segmentDetails;
	}

	public SegmentDetails getSegmentDetails() {
		return segmentDetails;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getId() {
		return id;
	}

	public NaviInfo getNaviInfo() {
		return naviInfo;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return String.format("Checkpoint [coords: %s, distance: %s, time: %s, id: %s, naviInfo=%s]", coordinates,
				distance, time, id, naviInfo);
	}

}
