/*
 * A response whose only field is a repeated list of segment details, read with
 * getSegmentDetailsList. The shared DEFAULT backs getDefault, newBuilder and parseFrom.
 */
package pl.lorletix.protocol.messages;

import com.google.b.FieldTable;
import com.google.b.TableMessage;
import com.google.b.dw;

import java.util.List;

/**
 * Same wire form as pl.lorletix.protocol.SegmentDetails.
 */
public final class SegmentDetailsResponseProto extends TableMessage {

	/**
	 * The array class makes field 1 repeated, so it reads back as a list.
	 */
	static final FieldTable FIELDS = new FieldTable(
			"segmentDetails", ProtoSegmentDetails[].class);

	/**
	 * Below FIELDS, because the constructor passes FIELDS to the superclass.
	 */
	private static final SegmentDetailsResponseProto DEFAULT = new SegmentDetailsResponseProto();

	private SegmentDetailsResponseProto() {
		super(FIELDS);
	}

	public static SegmentDetailsResponseProto getDefault() {
		return DEFAULT;
	}

	public static SegmentDetailsResponseProtoBuilder newBuilder() {
		return new SegmentDetailsResponseProtoBuilder(DEFAULT);
	}

	public static SegmentDetailsResponseProto parseFrom(byte[] data) throws dw {
		return parse(DEFAULT, data);
	}

	public List<SegmentDetailsProto> getSegmentDetailsList() {
		return get(1);
	}
}
