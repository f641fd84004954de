/*
 * Copies a ProtoSegmentDetails into start and end segment ids and a list of Coordinates converted
 * one by one. A Checkpoint can hold one of these in memory.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.ProtoCoordinates;
import pl.lorletix.protocol.messages.ProtoSegmentDetails;

public class SegmentDetails {

	private int startSegmentId;
	private int endSegmentId;
	private List<Coordinates> coordinates = new ArrayList<Coordinates>();

	public SegmentDetails(ProtoSegmentDetails segmentDetails) {
		startSegmentId = segmentDetails.getStartSegmentId();
		endSegmentId = segmentDetails.getEndSegmentId();
		for (ProtoCoordinates coor : segmentDetails.getCoordinatesList()) {
			coordinates.add(new Coordinates(coor));
		}
	}

	public int getStartSegmentId() {
		return startSegmentId;
	}

	/**
	 * Returns the internal list itself, so changes made by a caller show up in this object.
	 */
	public List<Coordinates> getCoordinates() {
		return coordinates;
	}

	@Override
	public String toString() {
		return "SegmentDetails [startSegmentId=" + startSegmentId
				+ ", endSegmentId=" + endSegmentId + ", coordinates="
				+ coordinates + "]";
	}

}
