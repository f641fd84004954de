/*
 * Stand-in for the app's shrunk protobuf runtime (com.google.b): just the types and members the
 * app calls, handing the wire format to protobuf-java (com.google.protobuf).
 */
package com.google.b;

/**
 * Descriptor of one message type. The app's descriptor strings are empty, so a descriptor here
 * only knows its position in the file; no wire format depends on it.
 */
public final class cd {

	private final int index;

	cd(int index) {
		this.index = index;
	}

	@Override
	public String toString() {
		return "message type #" + index;
	}
}
