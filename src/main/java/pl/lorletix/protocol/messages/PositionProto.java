/*
 * Final subclass that adds nothing to GpsPositionProto; only this package can construct it.
 */
package pl.lorletix.protocol.messages;

/**
 * The GpsPositionProto message under another name the app gives it; every GpsPositionProto is one.
 */
public final class PositionProto extends GpsPositionProto {

	PositionProto() {
	}
}
