/*
 * Empty subclass. PoiNotifyProto builds its DEFAULT as this type and returns it from parsing.
 */
package pl.lorletix.protocol.messages;

/**
 * The PoiNotifyProto message under another name the app gives it; every PoiNotifyProto is one.
 */
public final class PoiNotifyEventProto extends PoiNotifyProto {

	PoiNotifyEventProto() {
	}
}
