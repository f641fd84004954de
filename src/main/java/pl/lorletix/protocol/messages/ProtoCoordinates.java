/*
 * Open subclass that adds nothing to CoordinatesProto, so Position can extend it.
 */
package pl.lorletix.protocol.messages;

/**
 * The CoordinatesProto message under another name the app gives it.
 */
public class ProtoCoordinates extends CoordinatesProto {

	ProtoCoordinates() {
	}
}
