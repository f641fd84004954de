/*
 * Adds no fields or methods beyond a package-private constructor.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoSegmentDetails message under another name the app gives it; every ProtoSegmentDetails
 * is one.
 */
public final class SegmentDetailsProto extends ProtoSegmentDetails {

	SegmentDetailsProto() {
	}
}
