/*
 * Final CoordinatesProto subclass that only this package can construct.
 */
package pl.lorletix.protocol.messages;

/**
 * The CoordinatesProto message under another name the app gives it; every CoordinatesProto is one.
 */
public final class Position extends ProtoCoordinates {

	Position() {
	}
}
