/*
 * Final subclass of ProtoAutostopMessage adding no fields or methods of its own.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoAutostopMessage message under another name the app gives it; every ProtoAutostopMessage
 * is one.
 */
public final class AutostopMessageItem extends ProtoAutostopMessage {

	AutostopMessageItem() {
	}
}
