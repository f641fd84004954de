/*
 * Final leaf subclass with an empty constructor; it adds no fields or methods.
 */
package pl.lorletix.protocol.messages;

/**
 * The GeocodeDescriptionProto message under another name the app gives it; every
 * GeocodeDescriptionProto is one.
 */
public final class Item extends ProtoGeocodeDescription {

	Item() {
	}
}
