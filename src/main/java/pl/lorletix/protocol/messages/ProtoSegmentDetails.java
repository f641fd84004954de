/*
 * Describes a segment span as two integer segment ids in slots 1 and 2 and a repeated coordinate
 * list in slot 3. The open class and package-private constructor let SegmentDetailsProto extend
 * it. The default, getDefault and parseFrom all carry that subtype.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Also reached as SegmentDetailsProto; each of those extends the one before, and every instance is
 * a SegmentDetailsProto, so a cast to any of these names holds. Same wire form as
 * pl.lorletix.protocol.SegmentRoute.
 */
public class ProtoSegmentDetails extends TableMessage {

	static final FieldTable FIELDS = new FieldTable(
			"startSegmentId", Integer.class,
			"endSegmentId", Integer.class,
			"coordinates", CoordinatesProto[].class);

	private static final SegmentDetailsProto DEFAULT = new SegmentDetailsProto();

	ProtoSegmentDetails() {
		super(FIELDS);
	}

	public static SegmentDetailsProto getDefault() {
		return DEFAULT;
	}

	public static ProtoSegmentDetailsBuilder newBuilder() {
		return new ProtoSegmentDetailsBuilder(DEFAULT);
	}

	public static SegmentDetailsProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public int getStartSegmentId() {
		return get(1);
	}

	public int getEndSegmentId() {
		return get(2);
	}

	/**
	 * Exposed as ProtoCoordinates while FIELDS names CoordinatesProto; get adopts this declared
	 * type.
	 */
	public List<ProtoCoordinates> getCoordinatesList() {
		return get(3);
	}
}
