/*
 * Adds no members; the package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoTextMessage message under another name the app gives it; every ProtoTextMessage is one.
 */
public final class TextMessageProto extends ProtoTextMessage {

	TextMessageProto() {
	}
}
