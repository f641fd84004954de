/*
 * Builds a SegmentDetailsResponseProto by adding one ProtoSegmentDetails per call to repeated
 * field 1.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class SegmentDetailsResponseProtoBuilder extends TableBuilder<SegmentDetailsResponseProto, SegmentDetailsResponseProtoBuilder> {

	SegmentDetailsResponseProtoBuilder(SegmentDetailsResponseProto start) {
		super(start);
	}

	public SegmentDetailsResponseProtoBuilder addSegmentDetails(ProtoSegmentDetails value) {
		return add(1, value);
	}
}
