/*
 * Adds no members; its package-private constructor keeps creating instances inside this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The CustomerProto message under another name the app gives it; every CustomerProto is one.
 */
public final class Suggestion extends CustomerInfoProto {

	Suggestion() {
	}
}
