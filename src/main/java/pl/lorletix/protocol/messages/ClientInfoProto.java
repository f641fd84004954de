/*
 * Adds nothing to ClientInfo; its protected constructor, unlike ClientInfo's package-private one,
 * can be called by subclasses in other packages.
 */
package pl.lorletix.protocol.messages;

/**
 * The ClientInfo message under another name the app gives it.
 */
public class ClientInfoProto extends ClientInfo {

	protected ClientInfoProto() {
	}
}
