/*
 * Declares only a package-private constructor, which StringValueProto uses to create its DEFAULT.
 */
package pl.lorletix.protocol.messages;

/**
 * The StringValueProto message under another name the app gives it; every StringValueProto is one.
 */
public final class StringMessageProto extends StringValueProto {

	StringMessageProto() {
	}
}
