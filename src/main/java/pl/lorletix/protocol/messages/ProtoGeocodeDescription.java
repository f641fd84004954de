/*
 * Open, empty subclass of GeocodeDescriptionProto that only this package can construct.
 */
package pl.lorletix.protocol.messages;

/**
 * The GeocodeDescriptionProto message under another name the app gives it.
 */
public class ProtoGeocodeDescription extends GeocodeDescriptionProto {

	ProtoGeocodeDescription() {
	}
}
