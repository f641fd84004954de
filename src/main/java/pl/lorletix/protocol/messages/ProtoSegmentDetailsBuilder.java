/*
 * Builds SegmentDetailsProto messages. The two ids go in with set, and addCoordinates appends one
 * coordinate per call into slot 3.
 */
package pl.lorletix.protocol.messages;

import com.google.b.TableBuilder;

public final class ProtoSegmentDetailsBuilder extends TableBuilder<SegmentDetailsProto, ProtoSegmentDetailsBuilder> {

	ProtoSegmentDetailsBuilder(SegmentDetailsProto start) {
		super(start);
	}

	public ProtoSegmentDetailsBuilder setStartSegmentId(int value) {
		return set(1, value);
	}

	public ProtoSegmentDetailsBuilder setEndSegmentId(int value) {
		return set(2, value);
	}

	public ProtoSegmentDetailsBuilder addCoordinates(CoordinatesProto value) {
		return add(3, value);
	}
}
