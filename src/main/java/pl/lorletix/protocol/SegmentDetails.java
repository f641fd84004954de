/*
 * Response wrapping an array of SegmentRoute messages; each element is described by SegmentRoute's
 * own FIELDS table, not by this one.
 */
package pl.lorletix.protocol;

import com.google.b.FieldTable;
import com.google.b.TableMessage;

/**
 * Same wire form as pl.lorletix.protocol.messages.SegmentDetailsResponseProto.
 */
public final class SegmentDetails extends TableMessage implements SegmentDetailsOrBuilder {

	static final FieldTable FIELDS = new FieldTable(
			"SegmentDetails", SegmentRoute[].class);

	private static final SegmentDetails DEFAULT = new SegmentDetails();

	private SegmentDetails() {
		super(FIELDS);
	}

	public static SegmentDetails getDefault() {
		return DEFAULT;
	}
}
