/*
 * Adds nothing to CustomerProto and can only be created from code in this package.
 */
package pl.lorletix.protocol.messages;

/**
 * The CustomerProto message under another name the app gives it.
 */
public class CustomerInfoProto extends CustomerProto {

	CustomerInfoProto() {
	}
}
