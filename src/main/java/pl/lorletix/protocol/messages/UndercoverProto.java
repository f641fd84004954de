/*
 * Adds no members; the package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The ProtoUndercover message under another name the app gives it; every ProtoUndercover is one.
 */
public final class UndercoverProto extends ProtoUndercover {

	UndercoverProto() {
	}
}
