/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

/**
 * ExtensionRegistry: only named as a return type; the app's messages have no extensions.
 */
public final class cv {

	private cv() {
	}
}
