/*
 * Decodes a segment details response into SegmentDetails models, one for each SegmentDetailsProto,
 * in payload order. getSegmentDetails returns that list itself, and toString prints it using the
 * list's own formatting.
 */
package pl.lorletix.yanosik.mobi.android.common.services.network.request;

import com.google.b.dw;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.SegmentDetailsProto;
import pl.lorletix.protocol.messages.SegmentDetailsResponseProto;
import pl.lorletix.yanosik.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.yanosik.mobi.android.common.services.network.model.SegmentDetails;

public class SegmentDetailsResponseMessage extends NetworkMessage {

	/**
	 * Starts empty and is only appended to, so a second decode on one instance adds to the first
	 * result.
	 */
	private List<SegmentDetails> segmentDetails = new ArrayList<SegmentDetails>();

	@Override
	public void decode(byte[] data) throws dw {

		SegmentDetailsResponseProto response = SegmentDetailsResponseProto.parseFrom(data);

		for (SegmentDetailsProto details : response.getSegmentDetailsList()) {
			segmentDetails.add(new SegmentDetails(details));
		}

	}

	public List<SegmentDetails> getSegmentDetails() {
		return segmentDetails;
	}

	@Override
	public String toString() {
		return "SegmentDetailsResponseMessage [segmentDetails="
				+ segmentDetails + "]";
	}

}
